/*
 * Holds a ConstraintLayout root with an avatar, a StatusToggleButton and two TextViews for name
 * and info, assigned once in the constructor. getRoot returns the root so the item can be used
 * where a ViewBinding is expected.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.StatusToggleButton;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final StatusToggleButton toggleButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  /**
   * nameText and infoText are both TextView parameters, so swapping them compiles but puts each
   * value in the other view.
   */
  public StatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull StatusToggleButton toggleButton,
      @NonNull TextView nameText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.toggleButton = toggleButton;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
