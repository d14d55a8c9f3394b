/*
 * Holds a LinearLayout with three EditingInputIcon rows and a nested ToolbarContainerBinding, all
 * stored by the constructor without lookup.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class IconFormRowBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final EditingInputIcon emailIcon;

	@NonNull
	public final EditingInputIcon nameIcon;

	@NonNull
	public final EditingInputIcon phoneIcon;

	@NonNull
	public final ToolbarContainerBinding headerBlock;

	/**
	 * The header binding sits between nameIcon and emailIcon in the argument list. emailIcon and
	 * phoneIcon share a type, so their order must match the caller's.
	 */
	public IconFormRowBinding(@NonNull LinearLayout rootView,
	                          @NonNull EditingInputIcon nameIcon,
	                          @NonNull ToolbarContainerBinding headerBlock,
	                          @NonNull EditingInputIcon emailIcon,
	                          @NonNull EditingInputIcon phoneIcon)
	{
		this.rootView = rootView;
		this.nameIcon = nameIcon;
		this.headerBlock = headerBlock;
		this.emailIcon = emailIcon;
		this.phoneIcon = phoneIcon;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
