package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;

/**
 * Holds a CoordinatorLayout root and the binding of an included edit form, whose views are reached
 * through editFormBinding.
 */
public final class CoordinatorListBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull

    public final EditFormBinding editFormBinding;
  @NonNull
  public final ListTextItemLarge content;



    public CoordinatorListBinding(@NonNull CoordinatorLayout rootView, @NonNull EditFormBinding editFormBinding,
      @NonNull ListTextItemLarge content) {
        this.rootView = rootView;
        this.editFormBinding = editFormBinding;
    this.content = content;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
