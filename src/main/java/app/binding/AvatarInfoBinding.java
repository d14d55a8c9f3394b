/*
 * Bundles a LinearLayout root with an avatar image, a name TextView and a MaterialButton, all
 * supplied through the constructor. getRoot returns the root so the binding can be handed to code
 * that expects a ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public final class AvatarInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton button;

  /**
   * Assigns each argument to the field of the same name, with no lookup or check.
   */
  public AvatarInfoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView nameText, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
