/*
 * Keeps references to a ConstraintLayout root and four of its parts, all handed in through the
 * constructor; this class performs no lookup of its own, and getRoot returns that same root.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarTextBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentThankLetterPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView linkBtnScope;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding object rather than a single view, so callers go through it to reach what it
   * holds.
   */
  @NonNull
  public final ToolbarTextBinding actionBar;

  public FragmentThankLetterPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView linkBtnScope, @NonNull MaterialButton button, @NonNull ImageView icon,
      @NonNull ToolbarTextBinding actionBar) {
    this.rootView = rootView;
    this.linkBtnScope = linkBtnScope;
    this.button = button;
    this.icon = icon;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Final and set once in the constructor, so each call returns the same root.
    return rootView;
  }
}
