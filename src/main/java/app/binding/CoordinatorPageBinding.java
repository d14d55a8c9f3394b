/*
 * Pairs a coordinator layout root with the binding of the post content shown inside it. The
 * constructor stores the inner binding under two field names that point at the same object, so
 * code reading either name sees the same views. getRoot returns the coordinator layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorPageBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull

    public final SocialPostBinding socialPostBinding;
  /** The included page content under the name its callers read: the same binding as socialPostBinding. */
  @NonNull
  public final SocialPostBinding pageContent;



    public CoordinatorPageBinding(@NonNull CoordinatorLayout rootView, @NonNull SocialPostBinding socialPostBinding) {
        this.rootView = rootView;
        this.socialPostBinding = socialPostBinding;
    this.pageContent = socialPostBinding;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
