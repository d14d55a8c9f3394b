/*
 * Binds an already laid-out profile header. inflate creates the user_profile_header layout and
 * passes its root to bind. bind looks up eleven child views in a fixed order and constructs the
 * binding only after every lookup succeeds. So a returned binding never holds a null field, and a
 * layout that lacks a view fails at bind time rather than at first use. The binding holds
 * references only; callers fill the texts, images and buttons through its public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * Binds a user profile's header: the header image, avatar, nickname, counts, bio, bulletin and the
 * edit and follow buttons.
 */
public final class UserProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView headerImage;

  /**
   * Both images are SimpleDraweeView, so they are loaded through Fresco's drawee API rather than
   * as plain ImageViews.
   */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final UserNickName nickname;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView songsCount;

  @NonNull
  public final TextView playsCount;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView bulletin;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton followButton;

  /**
   * The parameters come in the same order as bind's lookups. The constructor checks nothing, so
   * code that calls it directly must pass non-null views itself.
   */
  public UserProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView headerImage, @NonNull SimpleDraweeView avatar,
      @NonNull UserNickName nickname, @NonNull TextView followerCount, @NonNull TextView followingCount,
      @NonNull TextView songsCount, @NonNull TextView playsCount, @NonNull TextView bio,
      @NonNull TextView bulletin, @NonNull MaterialButton editButton,
      @NonNull MaterialButton followButton) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.avatar = avatar;
    this.nickname = nickname;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
    this.songsCount = songsCount;
    this.playsCount = playsCount;
    this.bio = bio;
    this.bulletin = bulletin;
    this.editButton = editButton;
    this.followButton = followButton;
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
  public static UserProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params but still returns
    // the header root, so bind receives the LinearLayout.
    View root = inflater.inflate(R.layout.user_profile_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserProfileHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its value survives the break. For example, if bio is
    // absent, id equals R.id.bio when the name is resolved.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // findChildViewById searches all descendants of rootView, so these views may sit at any
      // depth in the header.
      id = R.id.headerImage;
      SimpleDraweeView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      UserNickName nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.followerCount;
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = R.id.followingCount;
      TextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      id = R.id.songsCount;
      TextView songsCount = ViewBindings.findChildViewById(rootView, id);
      if (songsCount == null) {
        break missingId;
      }

      id = R.id.playsCount;
      TextView playsCount = ViewBindings.findChildViewById(rootView, id);
      if (playsCount == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bulletin;
      TextView bulletin = ViewBindings.findChildViewById(rootView, id);
      if (bulletin == null) {
        break missingId;
      }

      id = R.id.editButton;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. It runs only after all eleven
      // lookups pass, so a wrong root type surfaces as ClassCastException, not as the missing-view
      // message.
      return new UserProfileHeaderBinding((LinearLayout) rootView, headerImage, avatar, nickname,
          followerCount, followingCount, songsCount, playsCount, bio, bulletin, editButton,
          followButton);
    }
    // The name is resolved through the root's Resources into the package:type/entry form, for
    // example ending in id/bio, instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
