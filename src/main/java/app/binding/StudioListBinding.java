/*
 * Binds a ConstraintLayout list screen that holds a StudioListHeadContent header, a RecyclerView,
 * a ProgressBar, and empty and fault views. bind finds the five children by id in constructor
 * order and passes them in. The constructor stores four of them a second time under music-song
 * names, so both names refer to one object. A missing child makes bind throw NullPointerException
 * with that child's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StudioListHeadContent;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class StudioListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty emptyView;

  @NonNull
  public final DefaultFault faultView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header has no second name.
   */
  @NonNull
  public final StudioListHeadContent headContent;

  @NonNull
  public final ProgressBar loadingIndicator;

  /** The same views as above, under the names the studio music screen reads. */
  @NonNull
  public final View musicSongsEmpty;

  @NonNull
  public final DefaultFault musicSongsRetry;

  @NonNull
  public final RecyclerView rvStudioMusicSongs;

  @NonNull
  public final ProgressBar studioMusicSongsLoading;

  /**
   * Unlike EmptyListBinding, the root comes first and the parameters follow field order.
   */
  public StudioListBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultEmpty emptyView,
      @NonNull DefaultFault faultView, @NonNull RecyclerView recyclerView,
      @NonNull StudioListHeadContent headContent, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.faultView = faultView;
    this.recyclerView = recyclerView;
    this.headContent = headContent;
    this.loadingIndicator = loadingIndicator;
    // Aliases copy the references, so setting visibility through musicSongsEmpty also hides
    // emptyView. musicSongsEmpty is typed View, so DefaultEmpty methods need the plain name.
    this.musicSongsEmpty = emptyView;
    this.musicSongsRetry = faultView;
    this.rvStudioMusicSongs = recyclerView;
    this.studioMusicSongsLoading = loadingIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static StudioListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The empty view is looked up first, so if both it and the RecyclerView are absent, the
      // message names emptyView.
      id = R.id.emptyView;
      DefaultEmpty emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.faultView;
      DefaultFault faultView = ViewBindings.findChildViewById(rootView, id);
      if (faultView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.headContent;
      StudioListHeadContent headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all five children
      // were found.
      return new StudioListBinding((ConstraintLayout) rootView, emptyView, faultView, recyclerView,
          headContent, loadingIndicator);
    }
    // getResourceName gives a string of the form package:id/name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
