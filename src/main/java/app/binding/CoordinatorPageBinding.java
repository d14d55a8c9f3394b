package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

/**
 * Holds a CoordinatorLayout root and the binding of an included layout, so that layout's views are
 * reached through socialPostBinding.
 */
public final class CoordinatorPageBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull

    public final SocialPostBinding socialPostBinding;
  @NonNull
  public final LinearLayout pageContent;



    public CoordinatorPageBinding(@NonNull CoordinatorLayout rootView, @NonNull SocialPostBinding socialPostBinding,
      @NonNull LinearLayout pageContent) {
        this.rootView = rootView;
        this.socialPostBinding = socialPostBinding;
    this.pageContent = pageContent;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
