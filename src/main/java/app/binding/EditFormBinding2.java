/*
 * Gathers an edit form's views: title and subtitle texts, a large list text item, an input field,
 * a bottom page button and a nested ToolbarContainerBinding for the included header. The
 * constructor stores each reference as given, with no lookup or validation.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputText;
import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

public final class EditFormBinding2 implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final EditingInputText inputField;

	@NonNull
	public final ListTextItemLarge listItem;

	@NonNull
	public final PageBottomButton pageButton;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView titleText;

	/**
	 * A whole child binding rather than a View, so header views are reached through
	 * includedHeader's own fields.
	 */
	@NonNull
	public final ToolbarContainerBinding includedHeader;

	/**
	 * Argument order (pageButton, titleText, subtitleText, listItem, inputField, includedHeader)
	 * differs from the field order. titleText and subtitleText share a type, so swapping them
	 * compiles without any warning.
	 */
	public EditFormBinding2(@NonNull ConstraintLayout rootView,
	                        @NonNull PageBottomButton pageButton,
	                        @NonNull TextView titleText,
	                        @NonNull TextView subtitleText,
	                        @NonNull ListTextItemLarge listItem,
	                        @NonNull EditingInputText inputField,
	                        @NonNull ToolbarContainerBinding includedHeader)
	{
		this.rootView = rootView;
		this.pageButton = pageButton;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.listItem = listItem;
		this.inputField = inputField;
		this.includedHeader = includedHeader;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
