/*
 * Keeps the views of a list screen under a RelativeLayout root: a progress bar, a fault view, a
 * RecyclerView, a bottom button and a nested binding. The constructor stores each of the five
 * twice, under a plain name and under an alias. Nothing here looks views up.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class RecyclerFaultBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final PageBottomButton bottomButton;

  @NonNull public final ToolbarContainerBinding contentSlot;

  @NonNull public final DefaultFault fault;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView recyclerView;

  /** The same views under the names that the album picker reads. */
  @NonNull
  public final ToolbarContainerBinding toolbarLayout;

  @NonNull
  public final RecyclerView editAlbumlist;

  @NonNull
  public final DefaultFault editAlbumRetry;

  @NonNull
  public final ProgressBar editAlbumProgress;

  @NonNull
  public final PageBottomButton nvWifi;

  /**
   * progressBar and fault come first and contentSlot comes last, which does not follow the field
   * order.
   */
  public RecyclerFaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull DefaultFault fault,
      @NonNull RecyclerView recyclerView, @NonNull PageBottomButton bottomButton,
      @NonNull ToolbarContainerBinding contentSlot) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.contentSlot = contentSlot;
    this.fault = fault;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    // Aliases are read back from the fields just set, so these lines must stay after the plain
    // assignments. Moved above them, they would read final fields before assignment and
    // compilation would fail.
    this.toolbarLayout = this.contentSlot;
    this.editAlbumlist = this.recyclerView;
    this.editAlbumRetry = this.fault;
    this.editAlbumProgress = this.progressBar;
    this.nvWifi = this.bottomButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
