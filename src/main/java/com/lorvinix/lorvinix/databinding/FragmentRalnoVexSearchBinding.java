/*
 * Binds the ralno vex search layout. inflate creates the tree detached, optionally adds it to
 * parent, and passes the root to bind. bind finds the search bar, results list, retry view and
 * progress bar in constructor order. It throws NullPointerException naming the first id it cannot
 * find, and otherwise returns a binding with the root cast to LinearLayout.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.TopNavigationSearch;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentRalnoVexSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopNavigationSearch venueActivitySearchBar;

  @NonNull
  public final RecyclerView searchRalnoVexRecyclerView;

  @NonNull
  public final DefaultFault ralnoVexRetry;

  @NonNull
  public final ProgressBar ralnoVexProgressBar;

  /**
   * Stores its arguments unchecked; only bind guarantees they came from this layout.
   */
  public FragmentRalnoVexSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TopNavigationSearch venueActivitySearchBar,
      @NonNull RecyclerView searchRalnoVexRecyclerView, @NonNull DefaultFault ralnoVexRetry,
      @NonNull ProgressBar ralnoVexProgressBar) {
    this.rootView = rootView;
    this.venueActivitySearchBar = venueActivitySearchBar;
    this.searchRalnoVexRecyclerView = searchRalnoVexRecyclerView;
    this.ralnoVexRetry = ralnoVexRetry;
    this.ralnoVexProgressBar = ralnoVexProgressBar;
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
  public static FragmentRalnoVexSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false lets parent supply layout parameters without adding the root; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ralno_vex_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentRalnoVexSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view; for example, if
    // only ralnoVexRetry is absent, the message names ralnoVexRetry and the progress bar is never
    // looked up.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.venueActivitySearchBar;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id.
      TopNavigationSearch venueActivitySearchBar = ViewBindings.findChildViewById(rootView, id);
      if (venueActivitySearchBar == null) {
        break missingId;
      }

      id = R.id.searchRalnoVexRecyclerView;
      RecyclerView searchRalnoVexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRalnoVexRecyclerView == null) {
        break missingId;
      }

      id = R.id.ralnoVexRetry;
      DefaultFault ralnoVexRetry = ViewBindings.findChildViewById(rootView, id);
      if (ralnoVexRetry == null) {
        break missingId;
      }

      id = R.id.ralnoVexProgressBar;
      ProgressBar ralnoVexProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ralnoVexProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new FragmentRalnoVexSearchBinding((LinearLayout) rootView, venueActivitySearchBar,
          searchRalnoVexRecyclerView, ralnoVexRetry, ralnoVexProgressBar);
    }
    // getResourceName turns id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
