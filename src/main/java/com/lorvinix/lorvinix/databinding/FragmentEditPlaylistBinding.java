/*
 * Holds the five views of a playlist editing form, each passed in already found through the
 * constructor; nothing is looked up or inflated here, and getRoot returns the LinearLayout root.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;
import com.lorvinix.lorvinix.view.widget.EditingInputSwitch;
import com.lorvinix.lorvinix.view.widget.EditingInputTextRed;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentEditPlaylistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditingInputTextRed input;

  @NonNull
  public final EditingInputSwitch switchField;

  @NonNull
  public final EditingInputIcon iconOne;

  @NonNull
  public final EditingInputIcon iconTwo;

  /**
   * iconOne and iconTwo share EditingInputIcon, so swapping those two arguments compiles and
   * stores each view in the other's field.
   */
  public FragmentEditPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull EditingInputTextRed input, @NonNull EditingInputSwitch switchField,
      @NonNull EditingInputIcon iconOne, @NonNull EditingInputIcon iconTwo) {
    this.rootView = rootView;
    this.input = input;
    this.switchField = switchField;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
