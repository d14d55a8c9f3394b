/*
 * Binds a screen that is a ConstraintLayout holding one RecyclerView. Both references come from
 * the caller and are stored unchanged, with no id lookup, and getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScreenRecyclerBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	// recyclerView is accepted but not kept as a field
  @NonNull
  public final RecyclerView recyclerView;

	public ScreenRecyclerBinding(@NonNull ConstraintLayout rootView,
	                             @NonNull RecyclerView recyclerView) {
		this.rootView = rootView;
    this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
