package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class FrameImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final SimpleDraweeView profileAvatarImageView;

  @NonNull
  public final ImageView profileCoverImageView;

  public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView31,
      @NonNull SimpleDraweeView profileAvatarImageView,
      @NonNull ImageView profileCoverImageView) {
    this.rootView = rootView;
    this.imageView31 = imageView31;
    this.profileAvatarImageView = profileAvatarImageView;
    this.profileCoverImageView = profileCoverImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
