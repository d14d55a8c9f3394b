/*
 * Binds a comment page: images, icons, a list, an edit field, a button, a progress bar and an
 * included header, plus four fields for a GIF preview area. The eleven-argument constructor
 * forwards to the full one. It finds two of those views under rootView by id and reuses firstIcon
 * and socialText for the other two, so with it closeAnimatedImageBtn == firstIcon and
 * commentSendEditText == socialText. The full constructor stores all fifteen references as given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.SocialEditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SocialPostBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final SimpleDraweeView avatarImage;

	@NonNull
	public final SimpleDraweeView coverImage;

	@NonNull
	public final ImageView firstIcon;

	@NonNull
	public final ImageView rightIcon;

	@NonNull
	public final ImageView leftIcon;

	@NonNull
	public final RecyclerView listView;

	/**
	 * A child binding, so toolbar views are reached through headerBlock rather than directly.
	 */
	@NonNull
	public final ToolbarContainerBinding headerBlock;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final ProgressBar loadingProgress;

	@NonNull
	public final SocialEditText socialText;
  @NonNull
  public final LinearLayout animateImagePreview;

  /** The GIF's remove icon, firstIcon, under the name that the GIF preview's callers read. */
  @NonNull
  public final ImageView closeAnimatedImageBtn;

  @NonNull
  public final SocialEditText commentSendEditText;

  @NonNull
  public final ImageView giphySticker;


	/**
	 * Binds the comment page's content views as its layout gives them; the GIF preview views are
	 * looked up under rootView by their ids, its remove icon is firstIcon, and the comment field
	 * is socialText itself.
	 */
	public SocialPostBinding(@NonNull ConstraintLayout rootView,
	                         @NonNull SimpleDraweeView avatarImage,
	                         @NonNull ImageView firstIcon,
	                         @NonNull SimpleDraweeView coverImage,
	                         @NonNull MaterialButton actionButton,
	                         @NonNull SocialEditText socialText,
	                         @NonNull ProgressBar loadingProgress,
	                         @NonNull ImageView leftIcon,
	                         @NonNull ImageView rightIcon,
	                         @NonNull RecyclerView listView,
	                         @NonNull ToolbarContainerBinding headerBlock)
	{
		// findViewById searches rootView and all its descendants at construction time. The two
		// lookups therefore see whatever tree rootView holds when this runs, and the order of the
		// forwarded arguments must match the full constructor exactly.
		this(rootView, avatarImage, firstIcon, coverImage, actionButton, socialText, loadingProgress,
				leftIcon, rightIcon, listView, headerBlock,
				rootView.findViewById(R.id.animateImagePreview),
				firstIcon,
				socialText,
				rootView.findViewById(R.id.giphySticker));
	}

	/**
	 * Performs no lookups. Every one of the fifteen references, including the four GIF preview
	 * fields, comes straight from the caller.
	 */
	public SocialPostBinding(@NonNull ConstraintLayout rootView,
	                         @NonNull SimpleDraweeView avatarImage,
	                         @NonNull ImageView firstIcon,
	                         @NonNull SimpleDraweeView coverImage,
	                         @NonNull MaterialButton actionButton,
	                         @NonNull SocialEditText socialText,
	                         @NonNull ProgressBar loadingProgress,
	                         @NonNull ImageView leftIcon,
	                         @NonNull ImageView rightIcon,
	                         @NonNull RecyclerView listView,
	                         @NonNull ToolbarContainerBinding headerBlock,
      @NonNull LinearLayout animateImagePreview,
      @NonNull ImageView closeAnimatedImageBtn,
      @NonNull SocialEditText commentSendEditText,
      @NonNull ImageView giphySticker)
	{
		this.rootView = rootView;
		this.avatarImage = avatarImage;
		this.firstIcon = firstIcon;
		this.coverImage = coverImage;
		this.actionButton = actionButton;
		this.socialText = socialText;
		this.loadingProgress = loadingProgress;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.listView = listView;
		this.headerBlock = headerBlock;
    // These four may alias earlier fields, so assigning through one name and reading through
    // another yields the same object.
    this.animateImagePreview = animateImagePreview;
    this.closeAnimatedImageBtn = closeAnimatedImageBtn;
    this.commentSendEditText = commentSendEditText;
    this.giphySticker = giphySticker;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
