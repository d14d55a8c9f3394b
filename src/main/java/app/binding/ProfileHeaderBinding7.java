package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ProfileHeaderBinding7 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  /**
   * nameText and bioText share the TextView type, so the compiler does not check their argument
   * order; keep it matching the field order.
   */
  public ProfileHeaderBinding7(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull TextView nameText, @NonNull TextView bioText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.bioText = bioText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
