/*
 * Holds a NestedScrollView root and nineteen other views, all passed to one constructor. They
 * range from a header ListTextIcon and a RecyclerView to two ConstraintLayout blocks, two
 * StudioCardAdvise cards and a LinearLayout. getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListTextIcon;
import com.lorvinix.lorvinix.view.widget.ListTextSwitch;
import com.lorvinix.lorvinix.view.widget.studio.StudioCardAdvise;

public final class StudioDetailBinding implements ViewBinding {
  /**
   * A NestedScrollView, so its content scrolls vertically and can take part in nested scrolling
   * with an enclosing parent.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ListTextIcon headerIcon;

  @NonNull
  public final RecyclerView recycler;

  /**
   * progressOne and progressTwo share a type, and only the constructor argument order tells them
   * apart.
   */
  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final ListTextIcon iconTwo;

  @NonNull
  public final ListTextSwitch switchItem;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * adviseCardOne and adviseCardTwo are both StudioCardAdvise, with layoutTwo between them in the
   * argument list.
   */
  @NonNull
  public final StudioCardAdvise adviseCardOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final StudioCardAdvise adviseCardTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textFour;

  /**
   * Argument order follows field order exactly. The list has three MaterialButtons, four
   * TextViews, two ProgressBars, two ConstraintLayouts, two ListTextIcons and two StudioCardAdvise
   * cards, so swapping two same-typed arguments compiles and silently binds the wrong view.
   */
  public StudioDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ListTextIcon headerIcon,
      @NonNull RecyclerView recycler, @NonNull ProgressBar progressOne,
      @NonNull MaterialButton buttonOne, @NonNull TextView textOne,
      @NonNull ConstraintLayout layoutOne, @NonNull ProgressBar progressTwo,
      @NonNull MaterialButton buttonTwo, @NonNull ListTextIcon iconTwo,
      @NonNull ListTextSwitch switchItem, @NonNull TextView textTwo,
      @NonNull AppCompatImageView imageView, @NonNull StudioCardAdvise adviseCardOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull StudioCardAdvise adviseCardTwo,
      @NonNull MaterialButton buttonThree, @NonNull TextView textThree,
      @NonNull LinearLayout linearLayout, @NonNull TextView textFour) {
    // Fields are set straight from the arguments and none depends on another, so their order here
    // does not matter.
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.recycler = recycler;
    this.progressOne = progressOne;
    this.buttonOne = buttonOne;
    this.textOne = textOne;
    this.layoutOne = layoutOne;
    this.progressTwo = progressTwo;
    this.buttonTwo = buttonTwo;
    this.iconTwo = iconTwo;
    this.switchItem = switchItem;
    this.textTwo = textTwo;
    this.imageView = imageView;
    this.adviseCardOne = adviseCardOne;
    this.layoutTwo = layoutTwo;
    this.adviseCardTwo = adviseCardTwo;
    this.buttonThree = buttonThree;
    this.textThree = textThree;
    this.linearLayout = linearLayout;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
