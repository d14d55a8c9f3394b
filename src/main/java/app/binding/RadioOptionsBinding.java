/*
 * Holds a toolbar binding and a RadioGroup with three Material radio buttons for ViewBinding. Two
 * fields, helperView and optionGroup, alias toolbarContainer and selectionGroup, so each pair
 * refers to one object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import com.lorvinix.lorvinix.view.widget.PopupFollow;

public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton firstOption;

  @NonNull
  public final MaterialRadioButton secondOption;

  @NonNull
  public final RadioGroup selectionGroup;

  @NonNull
  public final MaterialRadioButton thirdOption;

  @NonNull
  public final ToolbarContainerBinding toolbarContainer;

  /** The same views under the names the language screen reads. */
  @NonNull
  public final ToolbarContainerBinding helperView;

  /**
   * Same RadioGroup as selectionGroup, so listeners or checks set through either name act on the
   * one group.
   */
  @NonNull
  public final RadioGroup optionGroup;


  /**
   * The three radio buttons are interleaved with the group and the toolbar in the parameter list.
   * firstOption, secondOption and thirdOption must be passed in positions two, four and six.
   */
  public RadioOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton firstOption, @NonNull RadioGroup selectionGroup,
      @NonNull MaterialRadioButton secondOption, @NonNull ToolbarContainerBinding toolbarContainer,
      @NonNull MaterialRadioButton thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.selectionGroup = selectionGroup;
    this.thirdOption = thirdOption;
    this.toolbarContainer = toolbarContainer;
    this.helperView = toolbarContainer;
    this.optionGroup = selectionGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
