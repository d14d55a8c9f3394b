/*
 * Holds a coordinator layout root and the binding of the edit form inside it, so a screen can
 * reach the form's views through one object. Nothing is looked up here. The caller builds both
 * parts and passes them in, and getRoot hands back the coordinator layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull

    public final EditFormBinding editFormBinding;
  /** The included edit form under the name its callers read: the same binding as editFormBinding. */
  @NonNull
  public final EditFormBinding content;



    public CoordinatorListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditFormBinding editFormBinding) {
        this.rootView = rootView;
        this.editFormBinding = editFormBinding;
    this.content = editFormBinding;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
