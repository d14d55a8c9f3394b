/*
 * Keeps the views of a layout holding four ShortcutViews, titles, icons and dividers for
 * ViewBinding. Every field is final and set once from the constructor, and getRoot returns the
 * outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ShortcutView;

public final class ShortcutGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout distinct from rootView. Both share the type, so only argument position
   * separates them.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ShortcutView firstItem;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShortcutView secondItem;

  @NonNull
  public final TextView secondTitleView;

  @NonNull
  public final ImageView secondTopIconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ShortcutView topItem;

  @NonNull
  public final TextView topTitleView;

  /**
   * One of four ShortcutViews (topItem, firstItem, secondItem, undefinedItem) that the constructor
   * tells apart only by position.
   */
  @NonNull
  public final ShortcutView undefinedItem;

  /**
   * Parameters follow neither field order nor alphabetical order: secondTitleView comes first and
   * divider last. Several types repeat (four ShortcutViews, three TextViews, three ImageViews, two
   * Views), so a misordered call still compiles.
   */
  public ShortcutGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView secondTitleView,
      @NonNull ImageView arrowView, @NonNull ImageView iconView, @NonNull ConstraintLayout container,
      @NonNull ShortcutView firstItem, @NonNull TextView titleView,
      @NonNull ImageView secondTopIconView, @NonNull ShortcutView secondItem,
      @NonNull TextView topTitleView, @NonNull View bottomDivider, @NonNull ShortcutView topItem,
      @NonNull ShortcutView undefinedItem, @NonNull View divider) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.divider = divider;
    this.firstItem = firstItem;
    this.iconView = iconView;
    this.secondItem = secondItem;
    this.secondTitleView = secondTitleView;
    this.secondTopIconView = secondTopIconView;
    this.titleView = titleView;
    this.topItem = topItem;
    this.topTitleView = topTitleView;
    this.undefinedItem = undefinedItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
