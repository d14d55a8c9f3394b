/*
 * Holds the radio mode screen's switch and an included toolbar container binding beside the
 * LinearLayout root; it is built only through its constructor, so the caller supplies views
 * already found.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarContainerBinding;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentRadioModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputSwitch switchView;

  /**
   * Holds a nested ToolbarContainerBinding rather than a View.
   */
  @NonNull
  public final ToolbarContainerBinding switchInclude;

  public FragmentRadioModeBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputSwitch switchView, @NonNull ToolbarContainerBinding switchInclude) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.switchInclude = switchInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
