/*
 * Wraps a list screen made of a RecyclerView, a swipe-refresh layout, a retry view, an empty view
 * and a second RecyclerView under a LinearLayout root. The static bind method finds each child by
 * id in a fixed order and builds the instance, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentSimplelistRefreshBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SVSwipeRefreshLayout swipeToRefresh;

  /** swipeToRefresh, under the name the muted-users list reads. */
  @NonNull
  public final SVSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final DefaultFault recyclerviewRetry;

  @NonNull
  public final DefaultEmpty recyclerviewEmpty;

  @NonNull
  public final RecyclerView recyclerviewProgress;

  public FragmentSimplelistRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SVSwipeRefreshLayout swipeToRefresh,
      @NonNull DefaultFault recyclerviewRetry, @NonNull DefaultEmpty recyclerviewEmpty,
      @NonNull RecyclerView recyclerviewProgress) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeToRefresh = swipeToRefresh;
    // Same object as swipeToRefresh, so a listener set through either name applies to both.
    this.swipeRefresh = swipeToRefresh;
    this.recyclerviewRetry = recyclerviewRetry;
    this.recyclerviewEmpty = recyclerviewEmpty;
    this.recyclerviewProgress = recyclerviewProgress;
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
  public static FragmentSimplelistRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, never rootView itself, so the root cannot stand in for any of these views.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SVSwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerviewRetry;
      DefaultFault recyclerviewRetry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRetry == null) {
        break missingId;
      }

      id = R.id.recyclerviewEmpty;
      DefaultEmpty recyclerviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerviewProgress;
      RecyclerView recyclerviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProgress == null) {
        break missingId;
      }

      // The cast assumes the bound layout's root is a LinearLayout; any other root type fails here
      // with ClassCastException even after all five lookups succeeded.
      return new FragmentSimplelistRefreshBinding((LinearLayout) rootView, recyclerview,
          swipeToRefresh, recyclerviewRetry, recyclerviewEmpty, recyclerviewProgress);
    }
    // id still holds the lookup that broke out; for example, if recyclerview and swipeToRefresh
    // are found but recyclerviewRetry is not, the message ends with that id's full name in
    // package:id/recyclerviewRetry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
