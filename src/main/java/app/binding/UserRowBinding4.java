package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.UserNickName;

/**
 * The root is typed as plain View, so getRoot() returns it as is, with no cast.
 */
public final class UserRowBinding4 implements ViewBinding {

	@NonNull
	public final View rootView;

	@NonNull
	public final SimpleDraweeView avatarImage;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final SimpleDraweeView thumbImage;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final UserNickName nickName;

	@NonNull
	public final StatusToggleButton statusToggle;

	public UserRowBinding4(@NonNull View rootView,
	                       @NonNull TextView countText,
	                       @NonNull SimpleDraweeView avatarImage,
	                       @NonNull TextView titleText,
	                       @NonNull SimpleDraweeView thumbImage,
	                       @NonNull TextView subtitleText,
	                       @NonNull UserNickName nickName,
	                       @NonNull StatusToggleButton statusToggle)
	{
		// countText, titleText and subtitleText are all TextView, and avatarImage and thumbImage
		// are both SimpleDraweeView. Swapped arguments therefore compile silently.
		this.rootView = rootView;
		this.countText = countText;
		this.avatarImage = avatarImage;
		this.titleText = titleText;
		this.thumbImage = thumbImage;
		this.subtitleText = subtitleText;
		this.nickName = nickName;
		this.statusToggle = statusToggle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
