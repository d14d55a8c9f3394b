package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputContent;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

/**
 * Binding for a LinearLayout holding one EditingInputIcon, an included header block and one
 * EditingInputContent.
 */
public final class IconContentBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final EditingInputContent contentInput;

	@NonNull
	public final EditingInputIcon iconInput;

	@NonNull
	public final ToolbarContainerBinding headerBlock;

	public IconContentBinding(@NonNull LinearLayout rootView,
	                          @NonNull EditingInputIcon iconInput,
	                          @NonNull ToolbarContainerBinding headerBlock,
	                          @NonNull EditingInputContent contentInput)
	{
		// The constructor takes the header block between the two inputs; callers must pass it in
		// that position.
		this.rootView = rootView;
		this.iconInput = iconInput;
		this.headerBlock = headerBlock;
		this.contentInput = contentInput;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
