/*
 * Binds a list screen with a ListHead header, a RecyclerView, two progress bars, and two buttons
 * for loading more and retrying. inflate builds R.layout.list_with_header, may attach it, and
 * calls bind. bind finds all six views in constructor order and throws NullPointerException naming
 * the first id it cannot find. The constructor stores each view once, and no field is an alias of
 * another.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListHead listHead;

    /**
     * progress and progressBar are separate views under separate ids, so code that shows or hides
     * loading must pick the one it means.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton tvLoadMoreBtn;
  @NonNull
  public final ProgressBar progressBar;

  /**
   * retryBtn and tvLoadMoreBtn are distinct buttons with their own ids.
   */
  @NonNull
  public final MaterialButton retryBtn;


    public ListWithHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ListHead listHead, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialButton tvLoadMoreBtn,
      @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryBtn) {
        this.rootView = rootView;
        this.listHead = listHead;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvLoadMoreBtn = tvLoadMoreBtn;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent given and attachToParent false, the inflater uses parent only for layout
    // params.
    View root = inflater.inflate(R.layout.list_with_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.listHead;
      ListHead listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLoadMoreBtn;
      MaterialButton tvLoadMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMoreBtn == null) {
        break missingId;
      }

      // A layout with the list and header but without progressBar or retryBtn still fails bind at
      // one of these last two lookups.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryBtn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ListWithHeaderBinding((LinearLayout) rootView, listHead, progress, recyclerView,
          tvLoadMoreBtn, progressBar, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
