/*
 * Binds the user_row4 layout, whose views are a count, title and subtitle text, avatar and
 * thumbnail images, a nickname view and a status toggle. The root is a plain View because inflate
 * adds the layout's children straight into parent and binds parent itself. bind finds the seven
 * views by id in order and throws naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.UserNickName;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class UserRowBinding4 implements ViewBinding {

	/**
	 * Typed as View, so any container, including a parent the row was inflated into, can serve as
	 * the root.
	 */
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

	/**
	 * The argument order starts with countText before avatarImage. titleText and subtitleText
	 * share a type, as do avatarImage and thumbImage, so swapping either pair would still compile.
	 */
	public UserRowBinding4(@NonNull View rootView,
	                       @NonNull TextView countText,
	                       @NonNull SimpleDraweeView avatarImage,
	                       @NonNull TextView titleText,
	                       @NonNull SimpleDraweeView thumbImage,
	                       @NonNull TextView subtitleText,
	                       @NonNull UserNickName nickName,
	                       @NonNull StatusToggleButton statusToggle)
	{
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

  /**
   * Inflates the row's views straight into parent (the layout's root is a merge tag), so parent
   * becomes the root view.
   */
  @NonNull
  public static UserRowBinding4 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent and returns parent rather than a new root, so
    // its result is not needed here.
    inflater.inflate(R.layout.user_row4, parent);
    // Binding parent means findChildViewById searches all of parent's children, including any
    // views parent held before this row was added.
    return bind(parent);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static UserRowBinding4 bind(@NonNull View rootView) {
    // Names the lookup in progress; a break leaves it set to the view that was missing.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      SimpleDraweeView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nickName;
      UserNickName nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.statusToggle;
      StatusToggleButton statusToggle = ViewBindings.findChildViewById(rootView, id);
      if (statusToggle == null) {
        break missingId;
      }

      // No cast is needed because rootView is stored as a View; the seven views are passed in
      // lookup order.
      return new UserRowBinding4(rootView, countText, avatarImage, titleText, thumbImage,
          subtitleText, nickName, statusToggle);
    }
    // For example, if only statusToggle is absent, the six earlier lookups succeed and the message
    // names id/statusToggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
