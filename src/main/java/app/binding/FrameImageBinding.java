package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final SimpleDraweeView profileAvatarImageView;

  @NonNull
  public final ImageView profileCoverImageView;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View errorMask;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SimpleDraweeView photo;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final ImageView rightIcon;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView31,
      @NonNull SimpleDraweeView profileAvatarImageView,
      @NonNull ImageView profileCoverImageView) {
    this.rootView = rootView;
    this.imageView31 = imageView31;
    this.profileAvatarImageView = profileAvatarImageView;
    this.profileCoverImageView = profileCoverImageView;
    this.errorMask = rootView.findViewById(R.id.errorMask);
    this.photo = rootView.findViewById(R.id.photo);
    this.rightIcon = rootView.findViewById(R.id.rightIcon);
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
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FrameImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.profileAvatarImageView;
      SimpleDraweeView profileAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarImageView == null) {
        break missingId;
      }

      id = R.id.profileCoverImageView;
      ImageView profileCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverImageView == null) {
        break missingId;
      }

      return new FrameImageBinding((FrameLayout) rootView, imageView31, profileAvatarImageView,
          profileCoverImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
