package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds the bar that shows while the home sheet is collapsed; callers use only its root (height,
 * alpha, visibility).
 */
public final class HomeMiniBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HomeMiniBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The bar binds no child view: its root is the whole binding.
   */
  @NonNull
  public static HomeMiniBarBinding bind(@NonNull View rootView) {
    return new HomeMiniBarBinding((FrameLayout) rootView);
  }
}
