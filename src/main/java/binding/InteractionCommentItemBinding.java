package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorvinix.lorvinix.view.widget.button.StudioCommentLikeButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class InteractionCommentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView interactionCommentGif;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView activityActiveState;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView interactionCommentText;

  @NonNull
  public final SimpleDraweeView itemImage;

  @NonNull
  public final View ivInteractionCommentAccredited;

  @NonNull
  public final ImageView ivInteractionHighlightedBorder;

  @NonNull
  public final StudioCommentLikeButton likeButton;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final SimpleDraweeView lordeRioBadge;

  @NonNull
  public final View menuButton;

  @NonNull
  public final View mutedHintGroup;

  @NonNull
  public final View mutedOverlay;

  @NonNull
  public final View replyButton;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView username;

  /** Avatar of the latest reply, shown when a reply arrives. */
  @NonNull
  public final SimpleDraweeView avatar;

  /** Text of the latest reply, shown when a reply arrives. */
  @NonNull
  public final TextView commentText;

  public InteractionCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView interactionCommentGif) {
    this.rootView = rootView;
    this.interactionCommentGif = interactionCommentGif;
    this.activityActiveState = rootView.findViewById(R.id.activityActiveState);
    this.contentText = rootView.findViewById(R.id.contentText);
    this.createdText = rootView.findViewById(R.id.createdText);
    this.date = rootView.findViewById(R.id.date);
    this.interactionCommentText = rootView.findViewById(R.id.interactionCommentText);
    this.itemImage = rootView.findViewById(R.id.itemImage);
    this.ivInteractionCommentAccredited = rootView.findViewById(R.id.ivInteractionCommentAccredited);
    this.ivInteractionHighlightedBorder = rootView.findViewById(R.id.ivInteractionHighlightedBorder);
    this.likeButton = rootView.findViewById(R.id.likeButton);
    this.likeCount = rootView.findViewById(R.id.likeCount);
    this.lordeRioBadge = rootView.findViewById(R.id.lordeRioBadge);
    this.menuButton = rootView.findViewById(R.id.menuButton);
    this.mutedHintGroup = rootView.findViewById(R.id.mutedHintGroup);
    this.mutedOverlay = rootView.findViewById(R.id.mutedOverlay);
    this.replyButton = rootView.findViewById(R.id.replyButton);
    this.typeText = rootView.findViewById(R.id.typeText);
    this.userAvatar = rootView.findViewById(R.id.userAvatar);
    this.username = rootView.findViewById(R.id.username);
    this.avatar = rootView.findViewById(R.id.avatar);
    this.commentText = rootView.findViewById(R.id.commentText);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static InteractionCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.interaction_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static InteractionCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.interactionCommentGif;
      SimpleDraweeView interactionCommentGif = ViewBindings.findChildViewById(rootView, id);
      if (interactionCommentGif == null) {
        break missingId;
      }

      return new InteractionCommentItemBinding((LinearLayout) rootView, interactionCommentGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
