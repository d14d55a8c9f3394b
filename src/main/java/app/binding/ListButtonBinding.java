/*
 * Stores a ConstraintLayout root, an inner ConstraintLayout container, a RecyclerView and a
 * MaterialButton. It has the same shape as ButtonListBinding, with the button named actionButton.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListButtonBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * rootView and container have the same type, so the first two arguments can be swapped without
	 * a compile error.
	 */
	public ListButtonBinding(@NonNull ConstraintLayout rootView,
	                         @NonNull ConstraintLayout container,
	                         @NonNull RecyclerView recyclerView,
	                         @NonNull MaterialButton actionButton) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
		this.container = container;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
