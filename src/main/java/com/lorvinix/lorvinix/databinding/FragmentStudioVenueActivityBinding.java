/*
 * Gives typed access to eight views of R.layout.fragment_studio_venue_activity under a
 * LinearLayout root. inflate creates the tree without attaching it, optionally adds it to parent,
 * and passes the root to bind. bind finds each id with ViewBindings.findChildViewById and stops at
 * the first absent one. None of them is an included layout, so every field holds a widget rather
 * than a nested binding.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioVenueActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultEmpty head;

  /**
   * loadingBarVenue is declared as a RecyclerView, the same type as rvVenue, and bind looks it up
   * with that type, so the two can be swapped in a constructor call without a compile error.
   */
  @NonNull
  public final RecyclerView loadingBarVenue;

  @NonNull
  public final RecyclerView rvVenue;

  @NonNull
  public final DefaultFault venueRetry;

  @NonNull
  public final ImageView venueActivityEmpty;

  @NonNull
  public final MaterialToolbar navigation;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialButton button;

  /**
   * Assigns each argument unchecked; the NonNull marks are lint hints only.
   */
  public FragmentStudioVenueActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultEmpty head, @NonNull RecyclerView loadingBarVenue,
      @NonNull RecyclerView rvVenue, @NonNull DefaultFault venueRetry,
      @NonNull ImageView venueActivityEmpty, @NonNull MaterialToolbar navigation,
      @NonNull TabLayout tabs, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.head = head;
    this.loadingBarVenue = loadingBarVenue;
    this.rvVenue = rvVenue;
    this.venueRetry = venueRetry;
    this.venueActivityEmpty = venueActivityEmpty;
    this.navigation = navigation;
    this.tabs = tabs;
    this.button = button;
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
  public static FragmentStudioVenueActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root take layout params from parent; addView
    // below does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_studio_venue_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentStudioVenueActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw names the missing view.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.head;
      DefaultEmpty head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.loadingBarVenue;
      RecyclerView loadingBarVenue = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarVenue == null) {
        break missingId;
      }

      id = R.id.rvVenue;
      RecyclerView rvVenue = ViewBindings.findChildViewById(rootView, id);
      if (rvVenue == null) {
        break missingId;
      }

      id = R.id.venueRetry;
      DefaultFault venueRetry = ViewBindings.findChildViewById(rootView, id);
      if (venueRetry == null) {
        break missingId;
      }

      id = R.id.venueActivityEmpty;
      ImageView venueActivityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (venueActivityEmpty == null) {
        break missingId;
      }

      id = R.id.navigation;
      MaterialToolbar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all eight lookups; another root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentStudioVenueActivityBinding((LinearLayout) rootView, head, loadingBarVenue,
          rvVenue, venueRetry, venueActivityEmpty, navigation, tabs, button);
    }
    // Example: if head, loadingBarVenue and rvVenue exist but venueRetry does not, id stays
    // R.id.venueRetry and the message names it; the four later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
