package com.lorvinix.lorvinix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.ConstraintImageBinding;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class DialogBottomHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintImageBinding bodyView;

  /** The same views under the names that other callers read. */
  @NonNull
  public final ConstraintImageBinding body;

  public DialogBottomHintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintImageBinding bodyView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.body = this.bodyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
