package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioFansApplicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SVSwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvStudioFansApplication;

  public FragmentStudioFansApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull SVSwipeRefreshLayout refresh, @NonNull RecyclerView rvStudioFansApplication) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvStudioFansApplication = rvStudioFansApplication;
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
  public static FragmentStudioFansApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_studio_fans_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentStudioFansApplicationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.refresh;
      SVSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvStudioFansApplication;
      RecyclerView rvStudioFansApplication = ViewBindings.findChildViewById(rootView, id);
      if (rvStudioFansApplication == null) {
        break missingId;
      }

      return new FragmentStudioFansApplicationBinding((LinearLayout) rootView, refresh,
          rvStudioFansApplication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
