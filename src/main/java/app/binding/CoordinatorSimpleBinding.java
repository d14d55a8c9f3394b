package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvinix.lorvinix.view.widget.SocialEditTextWatcher;

/**
 * CoordinatorLayout root whose appBar field holds a nested InputBinding rather than a View.
 */
public final class CoordinatorSimpleBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final InputBinding appBar;
  @NonNull
  public final SocialEditTextWatcher content;


  public CoordinatorSimpleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull InputBinding appBar,
      @NonNull SocialEditTextWatcher content) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
