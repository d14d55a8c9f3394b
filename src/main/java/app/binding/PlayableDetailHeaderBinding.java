/*
 * Gathers the header views of a playable detail page into final fields: a cover with title, info
 * and exclusive texts, an owner banner with avatar, name and follow button, five tag texts, three
 * SVNumberAnimText views interleaved with TextViews, and eight further MaterialButtons. bind looks
 * every view up by id under the root, in the same order the constructor takes them, and builds the
 * binding only when all twenty-eight children are present. The first absent one ends the search
 * with a NullPointerException naming it. getRoot returns the root ConstraintLayout, which bind
 * gets by casting the view it was given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

/**
 * Binds the header section of a playable detail page: cover, title, owner, counters, tags and the
 * action buttons.
 */
public final class PlayableDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView exclusiveText;

  /**
   * The banner is its own LinearLayout, yet userAvatar, userName and followButton are searched
   * from rootView, not from ownerBanner.
   */
  @NonNull
  public final LinearLayout ownerBanner;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final TextView privacyTag;

  @NonNull
  public final TextView ongoingTag;

  @NonNull
  public final TextView aiGeneratedTag;

  @NonNull
  public final TextView aiAssistedTag;

  /**
   * Typed as SVNumberAnimText, not TextView: bind assigns its lookup result to this type, so the
   * layout must declare that widget class under this id.
   */
  @NonNull
  public final SVNumberAnimText playCount;

  @NonNull
  public final TextView playCountText;

  /**
   * ListItemCommentableBinding has a field with this name but types it as TextView, so code moved
   * between the two bindings will not compile unchanged.
   */
  @NonNull
  public final SVNumberAnimText likeCount;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final SVNumberAnimText shareCount;

  @NonNull
  public final TextView shareCountText;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialButton likeButton;

  @NonNull
  public final MaterialButton clapBtn;

  @NonNull
  public final MaterialButton vipButton;

  @NonNull
  public final MaterialButton addToPlaylistBtn;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton moreButton;

  /**
   * Takes twenty-eight child views after the root, in the order bind finds them; many share a
   * type, so a swapped pair of TextViews or MaterialButtons compiles and binds to the wrong
   * fields.
   */
  public PlayableDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView titleText, @NonNull TextView infoText,
      @NonNull TextView exclusiveText, @NonNull LinearLayout ownerBanner,
      @NonNull SimpleDraweeView userAvatar, @NonNull TextView userName,
      @NonNull MaterialButton followButton, @NonNull TextView tagsText,
      @NonNull TextView privacyTag, @NonNull TextView ongoingTag, @NonNull TextView aiGeneratedTag,
      @NonNull TextView aiAssistedTag, @NonNull SVNumberAnimText playCount, @NonNull TextView playCountText,
      @NonNull SVNumberAnimText likeCount, @NonNull TextView likeCountText, @NonNull SVNumberAnimText shareCount,
      @NonNull TextView shareCountText, @NonNull TextView actionTitle,
      @NonNull MaterialButton actionButton, @NonNull MaterialButton playButton,
      @NonNull MaterialButton likeButton, @NonNull MaterialButton clapBtn,
      @NonNull MaterialButton vipButton, @NonNull MaterialButton addToPlaylistBtn,
      @NonNull MaterialButton shareButton, @NonNull MaterialButton moreButton) {
    // Each field is written once from the argument of the same name; a caller that builds the
    // binding directly instead of through bind must supply non-null views itself.
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.infoText = infoText;
    this.exclusiveText = exclusiveText;
    this.ownerBanner = ownerBanner;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.followButton = followButton;
    this.tagsText = tagsText;
    this.privacyTag = privacyTag;
    this.ongoingTag = ongoingTag;
    this.aiGeneratedTag = aiGeneratedTag;
    this.aiAssistedTag = aiAssistedTag;
    this.playCount = playCount;
    this.playCountText = playCountText;
    this.likeCount = likeCount;
    this.likeCountText = likeCountText;
    this.shareCount = shareCount;
    this.shareCountText = shareCountText;
    this.actionTitle = actionTitle;
    this.actionButton = actionButton;
    this.playButton = playButton;
    this.likeButton = likeButton;
    this.clapBtn = clapBtn;
    this.vipButton = vipButton;
    this.addToPlaylistBtn = addToPlaylistBtn;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout on every call, the one the binding was built with.
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static PlayableDetailHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; its last value is what the throw below reports.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // Lookups follow the constructor's parameter list from the cover onward; to add a view,
      // insert its lookup, constructor parameter and field at matching positions so the final call
      // still lines up.
      id = R.id.coverImage;
      // findChildViewById searches below rootView but not rootView itself; a view with this id but
      // of another class makes the implicit cast throw ClassCastException, not the missing-view
      // error.
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.exclusiveText;
      TextView exclusiveText = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveText == null) {
        break missingId;
      }

      // Looked up as a LinearLayout, so changing the banner's container class in the layout needs
      // this type changed too.
      id = R.id.ownerBanner;
      LinearLayout ownerBanner = ViewBindings.findChildViewById(rootView, id);
      if (ownerBanner == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tagsText;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // The four tag views after tagsText are each required: a layout that omits, say,
      // aiAssistedTag throws here instead of leaving that field unset.
      id = R.id.privacyTag;
      TextView privacyTag = ViewBindings.findChildViewById(rootView, id);
      if (privacyTag == null) {
        break missingId;
      }

      id = R.id.ongoingTag;
      TextView ongoingTag = ViewBindings.findChildViewById(rootView, id);
      if (ongoingTag == null) {
        break missingId;
      }

      id = R.id.aiGeneratedTag;
      TextView aiGeneratedTag = ViewBindings.findChildViewById(rootView, id);
      if (aiGeneratedTag == null) {
        break missingId;
      }

      id = R.id.aiAssistedTag;
      TextView aiAssistedTag = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistedTag == null) {
        break missingId;
      }

      // Counters come in pairs by lookup order: playCount then playCountText, likeCount then
      // likeCountText, shareCount then shareCountText; the constructor expects the same
      // alternation.
      id = R.id.playCount;
      SVNumberAnimText playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.playCountText;
      TextView playCountText = ViewBindings.findChildViewById(rootView, id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.likeCount;
      SVNumberAnimText likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeCountText;
      TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.shareCount;
      SVNumberAnimText shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.shareCountText;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      TextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // From here on eight MaterialButtons are found one after another, so a missing one is
      // reported by its own id, the earliest absent in this order.
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      MaterialButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.likeButton;
      MaterialButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.clapBtn;
      MaterialButton clapBtn = ViewBindings.findChildViewById(rootView, id);
      if (clapBtn == null) {
        break missingId;
      }

      id = R.id.vipButton;
      MaterialButton vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.addToPlaylistBtn;
      MaterialButton addToPlaylistBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistBtn == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed; the cast then throws
      // ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new PlayableDetailHeaderBinding((ConstraintLayout) rootView, coverImage, titleText,
          infoText, exclusiveText, ownerBanner, userAvatar, userName, followButton, tagsText,
          privacyTag, ongoingTag, aiGeneratedTag, aiAssistedTag, playCount, playCountText,
          likeCount, likeCountText, shareCount, shareCountText, actionTitle, actionButton,
          playButton, likeButton, clapBtn, vipButton, addToPlaylistBtn, shareButton, moreButton);
    }
    // Example: in a layout lacking vipButton but holding every earlier view, id is R.id.vipButton
    // here, so the message ends with that resource's package:type/entry name, and the views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
