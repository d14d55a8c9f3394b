/*
 * Carries the views of a list screen under a LinearLayoutCompat root: a button, an empty-state
 * view, a progress bar and a RecyclerView. Nothing is looked up here; a caller constructs it with
 * views it has already found.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class ButtonEmptyListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final MaterialButton button;

  @NonNull public final ConstraintLayout container;

  @NonNull public final DefaultEmpty empty;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView recyclerView;

  /**
   * All six views are required and stored as given. getRoot hands back the rootView argument, so
   * that argument must be the layout's top view.
   */
  public ButtonEmptyListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container,
      @NonNull DefaultEmpty empty, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.empty = empty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
