/*
 * Binds a vertical list screen with an empty-state view, a RecyclerView and a header section that
 * has its own BottomBarBinding. bind looks up emptyView, recyclerView and vgHeader, then wraps the
 * header view in a BottomBarBinding. It passes all three to the constructor, which also fills
 * three alias fields with the same objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class EmptyListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomBarBinding vgHeader;

  /** The same views under the names that other callers read. */
  @NonNull
  public final BottomBarBinding includedHeader;

  /**
   * Same object as recyclerView; the two names differ only in the case of one letter.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as emptyView.
   */
  @NonNull
  public final DefaultEmpty noContent;

  public EmptyListBinding2(@NonNull LinearLayout rootView, @NonNull DefaultEmpty emptyView,
      @NonNull RecyclerView recyclerView, @NonNull BottomBarBinding vgHeader) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.vgHeader = vgHeader;
    this.includedHeader = this.vgHeader;
    this.recyclerview = this.recyclerView;
    this.noContent = this.emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static EmptyListBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.emptyView;
      DefaultEmpty emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vgHeader;
      // The header is fetched as a plain View because the field holds a binding built from it, not
      // the view itself.
      View vgHeader = ViewBindings.findChildViewById(rootView, id);
      if (vgHeader == null) {
        break missingId;
      }
      // The throw below reports only the absence of the header itself; its inner views are checked
      // by BottomBarBinding.bind.
      BottomBarBinding binding_vgHeader = BottomBarBinding.bind(vgHeader);

      // The root must be a LinearLayout for this cast to succeed.
      return new EmptyListBinding2((LinearLayout) rootView, emptyView, recyclerView,
          binding_vgHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
