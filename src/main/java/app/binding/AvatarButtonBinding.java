/*
 * Bundles a LinearLayout root with its SimpleDraweeView avatar and MaterialButton so callers use
 * fields instead of id lookups. getRoot returns the root for the ViewBinding contract.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class AvatarButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final MaterialButton button;

  /**
   * Stores the given views as passed, with no lookup or null check of its own.
   */
  public AvatarButtonBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
