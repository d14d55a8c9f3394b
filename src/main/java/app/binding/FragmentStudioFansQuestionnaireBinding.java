/*
 * Holds a fans questionnaire screen: a LinearLayoutCompat root, a toolbar, a save button, a
 * switch, a ConstraintLayout content area and three text views, all set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioFansQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout content;

  /**
   * SwitchCompat keeps its own checked state; the binding stores only the view, so reading the
   * current value means asking switchController directly.
   */
  @NonNull
  public final SwitchCompat switchController;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * titleText, subtitleText and valueText are the last three TextView parameters in that order;
   * swapping them compiles and shows text in the wrong place.
   */
  public FragmentStudioFansQuestionnaireBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton saveButton, @NonNull ConstraintLayout content,
      @NonNull SwitchCompat switchController, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.content = content;
    this.switchController = switchController;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
