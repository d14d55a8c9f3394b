/*
 * Holds a LinearLayout row with a label and an action button. The constructor stores both as
 * given, label first, and getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TextButtonRowBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final TextView labelText;

	public TextButtonRowBinding(@NonNull LinearLayout rootView,
	                            @NonNull TextView labelText,
	                            @NonNull MaterialButton actionButton) {
		this.rootView = rootView;
		this.labelText = labelText;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
