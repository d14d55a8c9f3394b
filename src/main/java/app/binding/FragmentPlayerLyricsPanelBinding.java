/*
 * Gives a lyrics panel's inflated views typed, final access: a ConstraintLayout root, a
 * RecyclerView and a MaterialButton, all handed in through the constructor and never reassigned.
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
public final class FragmentPlayerLyricsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lyricsRecyclerView;

  @NonNull
  public final MaterialButton actionButton;

  public FragmentPlayerLyricsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView_, @NonNull RecyclerView lyricsRecyclerView,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.lyricsRecyclerView = lyricsRecyclerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root, so adding this view to a parent adds the whole panel with its list
    // and button.
    return rootView;
  }
}
