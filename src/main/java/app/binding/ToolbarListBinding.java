/*
 * Binds a list screen under a LinearLayoutCompat root with a toolbar, swipe-refresh, a
 * RecyclerView, progress, empty and fault views. The two-argument inflate inflates unattached,
 * checks six children by id and builds the binding. The three-argument form wraps it and adds the
 * root when asked and parent is non-null. The constructor also fills aliases: some copy its
 * arguments, some are looked up by id from the root, and one is a nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final DefaultEmpty empty;

  @NonNull
  public final DefaultFault fault;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SVSwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;
  /** The same list as {@link #recyclerView}, under the name the playlist screens read. */
  @NonNull
  public final RecyclerView songList;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View actionButton;

  @NonNull
  public final DefaultEmpty emptyLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final DefaultFault errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar retryProgress;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final LoadingSectionBinding loadingSection;

  /**
   * songList is its own parameter, but inflate passes recyclerView for it, so both fields end up
   * holding the same list.
   */
  public ToolbarListBinding(@NonNull LinearLayoutCompat rootView, @NonNull DefaultEmpty empty,
      @NonNull DefaultFault fault, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SVSwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.empty = empty;
    this.fault = fault;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.songList = songList;
    // Unlike the six views checked in inflate, these ids are read with findViewById here and
    // stored as returned.
    this.actionButton = rootView.findViewById(R.id.actionButton);
    // emptyLayout and errorLayout are the empty and fault arguments under second names, not
    // separate lookups.
    this.emptyLayout = empty;
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.errorLayout = fault;
    this.list = rootView.findViewById(R.id.list);
    this.progress = rootView.findViewById(R.id.progress);
    this.retryProgress = rootView.findViewById(R.id.retryProgress);
    // The view found under this id is handed to LoadingSectionBinding.bind, so that binding's
    // lookups run during this constructor.
    this.loadingSection = LoadingSectionBinding.bind(rootView.findViewById(R.id.loadingSection));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The fragment form: the view is never attached here, the fragment returns it. */
  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The addView below is the only attaching step, and a null
    // parent skips it.
    ToolbarListBinding binding = inflate(inflater, parent);
    if (attachToParent && parent != null) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Attach is false so the returned view is the layout's top view, which the lookups and the
    // cast below rely on.
    View rootView = inflater.inflate(R.layout.toolbar_list, parent, false);
    int id;
    // Runs six lookups in order: empty, fault, progressBar, recyclerView, refreshLayout, toolbar.
    // The first absent one breaks out with id still set to its id.
    missingId: {
      id = R.id.empty;
      DefaultEmpty empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fault;
      DefaultFault fault = ViewBindings.findChildViewById(rootView, id);
      if (fault == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SVSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // recyclerView is passed twice, filling recyclerView and songList; the constructor then runs
      // its extra lookups on this root.
      return new ToolbarListBinding((LinearLayoutCompat) rootView, empty, fault, progressBar,
          recyclerView, refreshLayout, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
