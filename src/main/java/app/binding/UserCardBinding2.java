/*
 * Keeps final references to a ConstraintLayout card: an artist image, an image view, name and
 * description text views, an SvUserMax view, and two included panels held as nested bindings. The
 * constructor only stores its arguments, and getRoot returns the card's root layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.SvUserMax;

public final class UserCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView artistImage;

  /**
   * A nested SummaryButtonBinding, and topLayout is a nested SummaryPanelBinding, so each panel's
   * views are reached through that binding's fields.
   */
  @NonNull
  public final SummaryButtonBinding bottomLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final SvUserMax svUsermax;

  @NonNull
  public final SummaryPanelBinding topLayout;

  public UserCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView artistImage, @NonNull SummaryButtonBinding bottomLayout,
      @NonNull ImageView imageView, @NonNull TextView descTextView,
      @NonNull TextView nameTextView, @NonNull SvUserMax svUsermax,
      @NonNull SummaryPanelBinding topLayout) {
    this.rootView = rootView;
    this.artistImage = artistImage;
    this.bottomLayout = bottomLayout;
    this.imageView = imageView;
    this.descTextView = descTextView;
    this.nameTextView = nameTextView;
    this.svUsermax = svUsermax;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
