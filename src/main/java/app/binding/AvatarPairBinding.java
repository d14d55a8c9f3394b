/*
 * Holds the two image views of one layout: the root, itself a SimpleDraweeView, and a second
 * SimpleDraweeView passed in beside it. getRoot returns the first one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarPairBinding implements ViewBinding {
  @NonNull
  public final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView secondAvatar;

  public AvatarPairBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView secondAvatar) {
    this.rootView = rootView;
    this.secondAvatar = secondAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
