/*
 * Binds a list screen: a ConstraintLayout root holding a floating action button, a bottom button,
 * a CoordinatorLayout, a RecyclerView, a ProgressBar, a DefaultFault view and a Material toolbar.
 * Four of these views also appear under a second name, so callers may use either field for the
 * same view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class FabListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DefaultFault fault;

  @NonNull
  public final MaterialToolbar toolbar;
  /** The floating action button under the name the manage-songs screen reads. */
  @NonNull
  public final FloatingActionButton deleteSongButton;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final ProgressBar songLoading;

  @NonNull
  public final DefaultFault songRetry;


  /**
   * Stores the arguments as given and does no lookups of its own, so the caller must supply views
   * from one inflated layout.
   */
  public FabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull PageBottomButton bottomButton,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView list,
      @NonNull ProgressBar progress, @NonNull DefaultFault fault,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
    this.list = list;
    this.progress = progress;
    this.fault = fault;
    this.toolbar = toolbar;
    // The aliases copy the parameters, so they match fab, list, progress and fault; bottomButton,
    // coordinator and toolbar have no second name.
    this.deleteSongButton = fab;
    this.songList = list;
    this.songLoading = progress;
    this.songRetry = fault;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
