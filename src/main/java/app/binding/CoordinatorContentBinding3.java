package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

/**
 * Pairs a CoordinatorLayout root with the RecyclerFaultBinding of its included header; getRoot
 * returns the coordinator, not the header.
 */
public final class CoordinatorContentBinding3 implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final RecyclerFaultBinding header;
  @NonNull
  public final LinearLayout content;


    public CoordinatorContentBinding3(@NonNull CoordinatorLayout root, @NonNull RecyclerFaultBinding header,
      @NonNull LinearLayout content) {
        this.root = root;
        this.header = header;
    this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
