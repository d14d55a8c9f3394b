package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Keeps only the root, the title text and the content layout; getRoot returns the root as a plain
 * View.
 */
public final class DraweeInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  public DraweeInfoBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView subtitleText, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull ImageView primaryImage, @NonNull TextView dateText,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
