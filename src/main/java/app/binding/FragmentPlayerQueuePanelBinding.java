/*
 * Gives a queue panel's inflated views typed, final access: two ConstraintLayout references, a
 * RecyclerView list and a shuffle MaterialButton, all set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentPlayerQueuePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept apart from rootView; the constructor takes the two separately, so whether they point at
   * the same layout depends on what the caller passes.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView queueListRecyclerView;

  @NonNull
  public final MaterialButton shuffleBtn;

  public FragmentPlayerQueuePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView queueListRecyclerView,
      @NonNull MaterialButton shuffleBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.queueListRecyclerView = queueListRecyclerView;
    this.shuffleBtn = shuffleBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not rootLayout.
    return rootView;
  }
}
