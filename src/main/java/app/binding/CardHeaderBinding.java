/*
 * Wraps a header card's views: avatar and cover images, two subtitles, a divider, follow and
 * action buttons, a progress bar and an inner container, all handed to the constructor. Four
 * fields are aliases: playBtn, retryBtn, spotSongSession and songName point at the same objects as
 * followButton, actionButton, container and subtitle2. A change made through either name therefore
 * affects one view. No lookup or validation happens here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import android.widget.LinearLayout;
import com.lorvinix.lorvinix.R;

public final class CardHeaderBinding implements ViewBinding {

    /**
     * Typed as plain View, so the root can be any view class; getRoot returns it as given.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View divider;

    @NonNull
    public final SimpleDraweeView cover;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView subtitle2;

    @NonNull
    public final ConstraintLayout container;

    // title is accepted but not kept as a field

  /** The same views under the names the spot-song widget reads, in its argument order. */
  @NonNull
  public final MaterialButton playBtn;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final ConstraintLayout spotSongSession;

    @NonNull
    public final TextView songName;

    /**
     * Takes eleven parameters, and subtitle comes before avatar, unlike the field order. subtitle,
     * subtitle2 and title share the TextView type, so their positions alone decide which field
     * each one fills.
     */
    public CardHeaderBinding(@NonNull View rootView,
                             @NonNull TextView subtitle,
                             @NonNull SimpleDraweeView avatar,
                             @NonNull View divider,
                             @NonNull SimpleDraweeView cover,
                             @NonNull MaterialButton followButton,
                             @NonNull ProgressBar progressBar,
                             @NonNull MaterialButton actionButton,
                             @NonNull TextView subtitle2,
                             @NonNull ConstraintLayout container,
                             @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.divider = divider;
        this.cover = cover;
        this.followButton = followButton;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.subtitle2 = subtitle2;
        this.container = container;
    // Aliases are assigned from the parameters rather than looked up again, so playBtn ==
    // followButton and retryBtn == actionButton by reference.
    this.playBtn = followButton;
    this.retryBtn = actionButton;
    this.spotSongSession = container;
        // songName reuses subtitle2, so text set through one name shows through the other.
        this.songName = subtitle2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
