/*
 * Holds a profile-style form's views: seven EditingInputIcon rows and a ToolbarContainerBinding,
 * all under a LinearLayout root. The constructor stores each given reference without lookup. With
 * this many same-typed parameters, argument order alone decides which field gets which view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class IconFormBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final EditingInputIcon birthdayIcon;

	@NonNull
	public final EditingInputIcon emailIcon;

	@NonNull
	public final EditingInputIcon genderIcon;

	@NonNull
	public final EditingInputIcon heightIcon;

	@NonNull
	public final ToolbarContainerBinding addressBlock;

	@NonNull
	public final EditingInputIcon nameIcon;

	@NonNull
	public final EditingInputIcon phoneIcon;

	@NonNull
	public final EditingInputIcon weightIcon;

	/**
	 * Order is nameIcon, emailIcon, phoneIcon, addressBlock, birthdayIcon, genderIcon, weightIcon,
	 * heightIcon. Because seven parameters share EditingInputIcon, a caller that transposes two of
	 * them still compiles, but each row then holds the other's view.
	 */
	public IconFormBinding(@NonNull LinearLayout rootView,
	                       @NonNull EditingInputIcon nameIcon,
	                       @NonNull EditingInputIcon emailIcon,
	                       @NonNull EditingInputIcon phoneIcon,
	                       @NonNull ToolbarContainerBinding addressBlock,
	                       @NonNull EditingInputIcon birthdayIcon,
	                       @NonNull EditingInputIcon genderIcon,
	                       @NonNull EditingInputIcon weightIcon,
	                       @NonNull EditingInputIcon heightIcon)
	{
		this.rootView = rootView;
		this.nameIcon = nameIcon;
		this.emailIcon = emailIcon;
		this.phoneIcon = phoneIcon;
		this.addressBlock = addressBlock;
		this.birthdayIcon = birthdayIcon;
		this.genderIcon = genderIcon;
		this.weightIcon = weightIcon;
		this.heightIcon = heightIcon;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
