/*
 * Holds a ConstraintLayout root with a MaterialButton and a RecyclerView, all passed in by the
 * caller; the constructor only stores them, getRoot returns the root as a View, and there is no
 * inflate or bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RecyclerActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
