/*
 * Keeps a RecyclerView and a ViewPagerSwipeRefreshLayout under a ConstraintLayout root. It only
 * stores the three references given to it and returns the root from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ViewPagerSwipeRefreshLayout;

public final class RefreshListBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewPagerSwipeRefreshLayout swipeRefresh;

  /**
   * Both children must be found by the caller before construction; nothing here checks or looks
   * them up.
   */
  public RefreshListBinding5(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ViewPagerSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
