/*
 * Inflates page_bottom2 without a parent and binds its button, RecyclerView and header in one
 * static call, with the header wrapped as a nested BottomBarBinding. saveButton and topBar refer
 * to the same objects as pageButton and header. A missing id makes inflate throw with that id's
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.PopupFollow;

public final class PageBottomBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageBottomButton pageButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomBarBinding header;
  /** pageButton, under the name the birthday display screen reads. */
  @NonNull
  public final PageBottomButton saveButton;

  /** header, under the name the birthday display screen reads. */
  @NonNull
  public final BottomBarBinding topBar;


  /**
   * The aliases take the parameters directly, so the order of these assignments does not matter.
   */
  public PageBottomBinding2(@NonNull ConstraintLayout rootView,
      @NonNull PageBottomButton pageButton, @NonNull RecyclerView recyclerView,
      @NonNull BottomBarBinding header) {
    this.rootView = rootView;
    this.pageButton = pageButton;
    this.recyclerView = recyclerView;
    this.header = header;
    this.saveButton = pageButton;
    this.topBar = header;
  }

  @NonNull
  public static PageBottomBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so layout_ attributes
    // on it are ignored until a caller adds it with its own params.
    View root = inflater.inflate(R.layout.page_bottom2, null, false);
    int id;
    missingId: {
      id = R.id.pageButton;
      PageBottomButton pageButton = ViewBindings.findChildViewById(root, id);
      if (pageButton == null) {
        break missingId;
      }

      // The recyclerView field is found by pageRecyclerView and header by headerView, so these ids
      // differ from the field names.
      id = R.id.pageRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(root, id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only after headerView is found, so BottomBarBinding.bind never receives null here.
      BottomBarBinding header = BottomBarBinding.bind(headerView);

      return new PageBottomBinding2((ConstraintLayout) root, pageButton, recyclerView, header);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
