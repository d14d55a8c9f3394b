/*
 * Holds the views of a layout whose root is a LinearLayoutCompat containing one MaterialButton, so
 * callers reach them through fields instead of repeated id lookups. The constructor only stores
 * the two references it is given, and getRoot returns the root unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding3 implements ViewBinding {

	@NonNull
	public final LinearLayoutCompat rootView;

	@NonNull
	public final MaterialButton actionButton;

	public ButtonBarBinding3(@NonNull LinearLayoutCompat rootView,
	                         @NonNull MaterialButton actionButton) {
		this.rootView = rootView;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
