/*
 * Gathers the views of a ConstraintLayout-rooted layout into final fields, so callers reach each
 * one without further lookups. bind walks the root's children by id in a fixed order and stops at
 * the first id that is absent; otherwise it passes the views it found to the constructor. The
 * constructor then fetches six more views itself through requireView, so a binding can still fail
 * after every check in bind has passed. Both paths report a missing view the same way, with a
 * NullPointerException whose message carries the full resource name of the absent id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Fields are final, so each keeps the view it was given or found for the life of the binding;
 * binding a new view tree means making a new binding.
 */
public final class LargeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SimpleDraweeView avatarImageView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout checkPermissionLayout;

  @NonNull
  public final TextView checkPermissionTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final LinearLayoutCompat hideLayout;

  @NonNull
  public final SimpleDraweeView backgroundImageView;

  @NonNull
  public final TextView hideLoginMsgTextView;

  @NonNull
  public final SimpleDraweeView bannerImageView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView noContributeTextView;

  @NonNull
  public final LinearLayoutCompat trackInfoLayout;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final ConstraintLayout thumbnailLayout;

  @NonNull
  public final ConstraintLayout typeLabelLayout;

  @NonNull
  public final TextView priceTextview;

  @NonNull
  public final AppCompatImageView recordingTagTypeImageview;

  @NonNull
  public final LinearLayoutCompat recordingTagTypeLayout;

  @NonNull
  public final AppCompatImageView typeLabelImage;

  @NonNull
  public final TextView recordingTagNameTextView;

  @NonNull
  public final TextView soloTextView;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final SimpleDraweeView userAvatarImageView;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View avatarHighlightedBorder;

  /**
   * This field and the next four are filled by requireView in the constructor rather than passed
   * in, as avatarHighlightedBorder is, so bind never checks them.
   */
  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headText;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView valueText;

  /**
   * Takes every view found by bind, in bind's lookup order minus the two ids that bind checks but
   * does not keep. After storing them it resolves six more ids under rootView. requireView throws
   * from here if any of them is absent, so this constructor is not a plain field copy and fails on
   * a view tree that lacks those ids.
   */
  public LargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowImageView, @NonNull AppCompatImageView imageView,
      @NonNull SimpleDraweeView avatarImageView, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView labelTextView, @NonNull LinearLayout checkPermissionLayout,
      @NonNull TextView checkPermissionTextView, @NonNull TextView descTextView,
      @NonNull LinearLayoutCompat hideLayout, @NonNull SimpleDraweeView backgroundImageView,
      @NonNull TextView hideLoginMsgTextView, @NonNull SimpleDraweeView bannerImageView,
      @NonNull MaterialButton btnFollow, @NonNull AppCompatImageView imageView2,
      @NonNull TextView noContributeTextView, @NonNull LinearLayoutCompat trackInfoLayout,
      @NonNull TextView ownerNameTextView, @NonNull ConstraintLayout thumbnailLayout,
      @NonNull ConstraintLayout typeLabelLayout, @NonNull TextView priceTextview,
      @NonNull AppCompatImageView recordingTagTypeImageview,
      @NonNull LinearLayoutCompat recordingTagTypeLayout,
      @NonNull AppCompatImageView typeLabelImage, @NonNull TextView recordingTagNameTextView,
      @NonNull TextView soloTextView, @NonNull TextView titleTextview,
      @NonNull SimpleDraweeView userAvatarImageView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.imageView = imageView;
    this.avatarImageView = avatarImageView;
    this.bottomLayout = bottomLayout;
    this.labelTextView = labelTextView;
    this.checkPermissionLayout = checkPermissionLayout;
    this.checkPermissionTextView = checkPermissionTextView;
    this.descTextView = descTextView;
    this.hideLayout = hideLayout;
    this.backgroundImageView = backgroundImageView;
    this.hideLoginMsgTextView = hideLoginMsgTextView;
    this.bannerImageView = bannerImageView;
    this.btnFollow = btnFollow;
    this.imageView2 = imageView2;
    this.noContributeTextView = noContributeTextView;
    this.trackInfoLayout = trackInfoLayout;
    this.ownerNameTextView = ownerNameTextView;
    this.thumbnailLayout = thumbnailLayout;
    this.typeLabelLayout = typeLabelLayout;
    this.priceTextview = priceTextview;
    this.recordingTagTypeImageview = recordingTagTypeImageview;
    this.recordingTagTypeLayout = recordingTagTypeLayout;
    this.typeLabelImage = typeLabelImage;
    this.recordingTagNameTextView = recordingTagNameTextView;
    this.soloTextView = soloTextView;
    this.titleTextview = titleTextview;
    this.userAvatarImageView = userAvatarImageView;
    // These lookups use findViewById on the root, which, unlike ViewBindings.findChildViewById in
    // bind, also tests the root view itself; the first missing id among the six stops the rest.
    this.avatarHighlightedBorder = requireView(rootView, R.id.avatarHighlightedBorder);
    this.bannerImage = requireView(rootView, R.id.bannerImage);
    this.dateText = requireView(rootView, R.id.dateText);
    this.headText = requireView(rootView, R.id.headText);
    this.like = requireView(rootView, R.id.like);
    this.valueText = requireView(rootView, R.id.valueText);
  }

  /**
   * Returns the view with the given id under root, or throws NullPointerException naming the id.
   */
  @NonNull
  private static <T extends View> T requireView(@NonNull View root, int id) {
    // T is inferred from the caller's assignment target, so a view found under the id but of
    // another class fails with ClassCastException at the caller's assignment, not here.
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName yields the package-qualified name in the form package:type/entry, so the
      // message names the id as it appears in the layout; if the id is unknown it throws
      // Resources.NotFoundException instead.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, the same object that bind cast from
   * its argument.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each step stores the id it is about to look up in id before the lookup, so when a check breaks
   * out of the labeled block, id still names the view that was not found. For example, if
   * hideLayout is absent, every check before it passes, id equals R.id.hideLayout at the break,
   * and the message after the block names that resource. A view that exists but has another class
   * fails with ClassCastException at the typed assignment instead.
   */
  @NonNull
  public static LargeLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read it.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }
      // The root is cast only once the first child is found, so a missing arrowImageView is
      // reported as a missing view even when the root is not a ConstraintLayout. Past this point,
      // a wrong root type throws ClassCastException before any later lookup.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.checkPermissionLayout;
      LinearLayout checkPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionLayout == null) {
        break missingId;
      }

      id = R.id.checkPermissionTextView;
      TextView checkPermissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkPermissionTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.hideLayout;
      LinearLayoutCompat hideLayout = ViewBindings.findChildViewById(rootView, id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      SimpleDraweeView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.hideLoginMsgTextView;
      TextView hideLoginMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (hideLoginMsgTextView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      SimpleDraweeView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // The lookup id differs from the field name: the view with id btnFollowLarge is stored as
      // btnFollow.
      id = R.id.btnFollowLarge;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.noContributeTextView;
      TextView noContributeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noContributeTextView == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = R.id.largeLayoutUnkept15;
      // Only presence is tested and the result is discarded, while the cast still makes a view of
      // another type fail with ClassCastException.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.trackInfoLayout;
      LinearLayoutCompat trackInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackInfoLayout == null) {
        break missingId;
      }

      id = R.id.ownerNameTextView;
      TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.thumbnailLayout;
      ConstraintLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.typeLabelLayout;
      ConstraintLayout typeLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelLayout == null) {
        break missingId;
      }

      id = R.id.priceTextview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.recordingTagTypeImageview;
      AppCompatImageView recordingTagTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (recordingTagTypeImageview == null) {
        break missingId;
      }

      id = R.id.recordingTagTypeLayout;
      LinearLayoutCompat recordingTagTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingTagTypeLayout == null) {
        break missingId;
      }

      id = R.id.typeLabelImage;
      AppCompatImageView typeLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (typeLabelImage == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding.
      id = R.id.largeLayoutUnkept24;
      // Same presence check as above, so this id must exist in the layout for bind to succeed even
      // though no field receives it.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recordingTagNameTextView;
      TextView recordingTagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordingTagNameTextView == null) {
        break missingId;
      }

      id = R.id.soloTextView;
      TextView soloTextView = ViewBindings.findChildViewById(rootView, id);
      if (soloTextView == null) {
        break missingId;
      }

      id = R.id.titleTextview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      SimpleDraweeView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the constructor may still throw if one of
      // the ids it resolves through requireView is missing.
      return new LargeLayoutBinding(layoutRoot, arrowImageView, imageView,
              avatarImageView, bottomLayout, labelTextView, checkPermissionLayout,
              checkPermissionTextView, descTextView, hideLayout, backgroundImageView,
              hideLoginMsgTextView, bannerImageView, btnFollow, imageView2,
              noContributeTextView, trackInfoLayout, ownerNameTextView, thumbnailLayout,
              typeLabelLayout, priceTextview, recordingTagTypeImageview, recordingTagTypeLayout,
              typeLabelImage, recordingTagNameTextView, soloTextView, titleTextview,
              userAvatarImageView
      );
    }
    // Reached only by a break, with id holding the last id tried; the name is resolved through the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
