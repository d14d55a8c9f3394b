/*
 * Holds the views of a ConstraintLayout screen for writing a comment: an EditText, two
 * SimpleDraweeView images, a name TextView, a MaterialButton and a counter TextView. The
 * constructor only stores what it is given, so a caller must find each view itself. getRoot
 * returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class EditCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText commentField;

  @NonNull
  public final SimpleDraweeView firstAvatar;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final SimpleDraweeView secondAvatar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView counterText;

  public EditCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText commentField,
      @NonNull SimpleDraweeView firstAvatar, @NonNull TextView firstName,
      @NonNull SimpleDraweeView secondAvatar, @NonNull MaterialButton submitButton,
      @NonNull TextView counterText) {
    this.rootView = rootView;
    this.commentField = commentField;
    this.firstAvatar = firstAvatar;
    this.firstName = firstName;
    this.secondAvatar = secondAvatar;
    this.submitButton = submitButton;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
