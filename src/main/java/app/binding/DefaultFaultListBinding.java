package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * RecyclerView, listTop LinearLayout, ProgressBar, SwipeRefreshLayout and DefaultFault under a
 * FrameLayout root. Nothing here sets visibility; callers decide which of these views shows.
 */
public final class DefaultFaultListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final DefaultFault tip;

  public DefaultFaultListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LinearLayout listTop, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout refresh, @NonNull DefaultFault tip) {
    this.rootView = rootView;
    this.list = list;
    this.listTop = listTop;
    this.loading = loading;
    this.refresh = refresh;
    this.tip = tip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
