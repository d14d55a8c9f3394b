/*
 * Groups a ConstraintLayout root with its action button, title text, icon image and a ListHead
 * widget, all supplied by the caller. Nothing is looked up here: the constructor only stores
 * references, so each field is exactly the object passed in, and getRoot hands back the
 * ConstraintLayout as a plain View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;

public final class ListHeadBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ListHead headList;

  @NonNull
  public final AppCompatImageView iconImage;

  public ListHeadBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull AppCompatTextView titleText,
      @NonNull ListHead headList, @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.headList = headList;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
