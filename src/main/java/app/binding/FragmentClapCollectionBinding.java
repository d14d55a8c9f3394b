/*
 * Keeps a ConstraintLayout root with seven child views: a RecyclerView, DefaultEmpty and
 * DefaultFault views, an image, a progress bar, an SVSwipeRefreshLayout and a toolbar. With no
 * bind method, instances come only from the constructor, which stores each argument unchecked.
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentClapCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentClapCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull SVSwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout on every call, typed as View per the ViewBinding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
