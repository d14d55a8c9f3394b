/*
 * Holds a refreshable list: an SVSwipeRefreshLayout, a RecyclerView, a load-more button and a
 * header section given as a BottomBarBinding. There is no lookup code here, so callers find every
 * part and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton loadMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  /**
   * vgHeader is a nested binding, so its views are reached through its own fields.
   */
  @NonNull
  public final BottomBarBinding vgHeader;

  public RefreshListBinding2(@NonNull LinearLayout rootView,
      @NonNull MaterialButton loadMore, @NonNull RecyclerView recyclerView,
      @NonNull SVSwipeRefreshLayout refreshLayout, @NonNull BottomBarBinding vgHeader) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vgHeader = vgHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
