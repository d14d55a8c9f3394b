/*
 * Pairs a CoordinatorLayout root with the binding of an included RecyclerFaultBinding layout,
 * built only through its constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorContentBinding3 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerFaultBinding header;
  /** The included content under the name its callers read: the same binding as header. */
  @NonNull
  public final RecyclerFaultBinding content;


    public CoordinatorContentBinding3(@NonNull CoordinatorLayout root, @NonNull RecyclerFaultBinding header) {
        this.root = root;
        this.header = header;
    // content and header are the same object, so state set through either name is seen through the
    // other.
    this.content = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
