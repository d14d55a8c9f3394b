package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Binds a page with a bottom button, a list and a nested bottom bar. The bar's views are reached
 * through bottomBar, not as fields here.
 */
public final class PageBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BottomBarBinding bottomBar;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View pageButton;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view under the name its callers read. */
  @NonNull
  public final BottomBarBinding header;

  public PageBottomBinding(@NonNull ConstraintLayout rootView, @NonNull PageBottomButton button,
      @NonNull RecyclerView list, @NonNull BottomBarBinding bottomBar) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
    this.bottomBar = bottomBar;
    this.pageButton = rootView.findViewById(R.id.pageButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.header = this.bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   */
  @NonNull
  public static PageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static PageBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static PageBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.button;
      PageBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      BottomBarBinding binding_bottomBar = BottomBarBinding.bind(bottomBar);

      return new PageBottomBinding((ConstraintLayout) rootView, button, list, binding_bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
