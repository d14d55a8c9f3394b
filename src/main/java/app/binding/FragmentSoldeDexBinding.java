/*
 * Holds the views of a screen with send, cancel and resend buttons, a ViewFlipper, three
 * SimpleDraweeView images, six text views, a ConstraintLayout group, a loading progress bar and a
 * nested toolbar binding. Every field is final and set only by the constructor, so the instance
 * holds exactly the views the caller passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentSoldeDexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final SimpleDraweeView ivResendUserImage;

  @NonNull
  public final MaterialButton btnResend;

  /**
   * A ViewFlipper shows one child at a time; which child is on screen is changed on this view
   * itself, not through the binding.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SimpleDraweeView ivUserImage;

  @NonNull
  public final TextView tvTitleDetailPhone;

  @NonNull
  public final TextView tvTitleDetail;

  /**
   * A nested binding; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarContainerBinding topParent;

  @NonNull
  public final SimpleDraweeView ivLoadingUserImage;

  @NonNull
  public final TextView tvCodeExpiry;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final ConstraintLayout verificationInfoGroup;

  @NonNull
  public final ProgressBar verificationLoadingProgressBar;

  /**
   * Seventeen parameters in field order, six of them TextView and three SimpleDraweeView; a swap
   * among same-typed ones compiles and puts, say, tvCode where countdownText belongs.
   */
  public FragmentSoldeDexBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSend,
      @NonNull TextView countdownText, @NonNull SimpleDraweeView ivResendUserImage,
      @NonNull MaterialButton btnResend, @NonNull ViewFlipper viewFlipper,
      @NonNull TextView statusText, @NonNull SimpleDraweeView ivUserImage,
      @NonNull TextView tvTitleDetailPhone, @NonNull TextView tvTitleDetail,
      @NonNull ToolbarContainerBinding topParent, @NonNull SimpleDraweeView ivLoadingUserImage,
      @NonNull TextView tvCodeExpiry, @NonNull TextView tvCode,
      @NonNull ConstraintLayout verificationInfoGroup,
      @NonNull ProgressBar verificationLoadingProgressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.countdownText = countdownText;
    this.ivResendUserImage = ivResendUserImage;
    this.btnResend = btnResend;
    this.viewFlipper = viewFlipper;
    this.statusText = statusText;
    this.ivUserImage = ivUserImage;
    this.tvTitleDetailPhone = tvTitleDetailPhone;
    this.tvTitleDetail = tvTitleDetail;
    this.topParent = topParent;
    this.ivLoadingUserImage = ivLoadingUserImage;
    this.tvCodeExpiry = tvCodeExpiry;
    this.tvCode = tvCode;
    this.verificationInfoGroup = verificationInfoGroup;
    this.verificationLoadingProgressBar = verificationLoadingProgressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root ConstraintLayout, not verificationInfoGroup, which is a second layout of
    // the same type.
    return rootView;
  }
}
