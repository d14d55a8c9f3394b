/*
 * Binds a list screen built on a constraint layout with a recycler, empty and fault views, plus a
 * second recycler and fault view under studio-data names. bind looks up six views by id and throws
 * naming the first missing one. The constructor then takes the progress bar that bind found and
 * derives two more fields from it with findViewById. getRoot returns the rootLayout found below
 * rootView, not rootView itself.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ListStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DefaultEmpty emptyView;
    @NonNull
    public final DefaultFault faultView;
  @NonNull
  public final RecyclerView rvStudioDataList;

  @NonNull
  public final DefaultFault viewStudioDataListRetry;


    /** Looked up by id in the constructor, under the name its callers read. */
    @NonNull
    public final ProgressBar pbStudioDataListLoading;

    @NonNull
    public final View viewStudioDataListEmpty;

    /**
     * The progress bar comes first here, ahead of the root, unlike the field order.
     */
    public ListStateBinding(@NonNull ProgressBar progressBar,
                            @NonNull ConstraintLayout rootLayout,
                            @NonNull RecyclerView recyclerView,
                            @NonNull DefaultEmpty emptyView,
                            @NonNull DefaultFault faultView,
      @NonNull RecyclerView rvStudioDataList,
      @NonNull DefaultFault viewStudioDataListRetry) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.faultView = faultView;
    this.rvStudioDataList = rvStudioDataList;
    this.viewStudioDataListRetry = viewStudioDataListRetry;
        // Searched from progressBar itself, and findViewById also matches the view it is called
        // on, so when progressBar carries this id the field is the same object.
        this.pbStudioDataListLoading = progressBar.findViewById(R.id.pbStudioDataListLoading);
        // Searched from the top of progressBar's attached hierarchy through getRootView, so it can
        // match any view with this id there, not only one under rootLayout.
        this.viewStudioDataListEmpty = progressBar.getRootView().findViewById(R.id.viewStudioDataListEmpty);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // The root layout is looked up by id among rootView's descendants rather than cast from
      // rootView; rootView is only the container that is searched.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.rvStudioDataList;
      RecyclerView rvStudioDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudioDataList == null) {
        break missingId;
      }

      id = R.id.viewStudioDataListRetry;
      DefaultFault viewStudioDataListRetry = ViewBindings.findChildViewById(rootView, id);
      if (viewStudioDataListRetry == null) {
        break missingId;
      }

      // The progress bar is fetched with a plain findViewById outside the checked ids, so it never
      // appears in the missing-view message.
      return new ListStateBinding((ProgressBar) rootView.findViewById(R.id.pbStudioDataListLoading), rootLayout, recyclerView, emptyView,
          faultView, rvStudioDataList, viewStudioDataListRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
