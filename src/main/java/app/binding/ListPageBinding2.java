/*
 * Keeps references to the views of a list page so callers can reach them without lookups: a
 * toolbar binding, recycler views, empty and error views, a loading indicator and buttons. Most
 * fields are set straight from constructor arguments. noContent is the one found by id in the
 * root, and progressBar and toolbarHelper alias loading and toolbar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import android.widget.ProgressBar;
import com.lorvinix.lorvinix.R;

public final class ListPageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault errorView;

  @NonNull
  public final CircularProgressIndicator loading;

  /**
   * Separate from lanroFenSongsRecyclerview. Both are RecyclerViews, as errorView and
   * playlistSongsRetry are both DefaultFaults, so only the constructor's argument order tells each
   * pair apart.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarContainerBinding toolbar;
  @NonNull
  public final RecyclerView lanroFenSongsRecyclerview;

  @NonNull
  public final DefaultFault playlistSongsRetry;


  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View noContent;

  @NonNull
  public final ProgressBar progressBar;

  /** The same view under the name its callers read. */
  @NonNull
  public final ToolbarContainerBinding toolbarHelper;

  /**
   * Arguments arrive in a different order than the fields are declared; for example, recyclerView
   * is fourth and coordinator ninth. Matching types mean a swap compiles silently.
   */
  public ListPageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull PageBottomButton bottomButton,
      @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault errorView, @NonNull CircularProgressIndicator loading,
      @NonNull ToolbarContainerBinding toolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView lanroFenSongsRecyclerview,
      @NonNull DefaultFault playlistSongsRetry) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.lanroFenSongsRecyclerview = lanroFenSongsRecyclerview;
    this.playlistSongsRetry = playlistSongsRetry;
    this.noContent = rootView.findViewById(R.id.noContent);
    // The CircularProgressIndicator is stored again under the ProgressBar type, so both fields
    // point to one widget.
    this.progressBar = loading;
    this.toolbarHelper = this.toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
