/*
 * Wraps fragment_weekly_chart: inflate creates it unattached, optionally adds it to parent and
 * hands it to bind. bind looks up fourteen child views by id, stops at the first that is not found
 * and reports its resource name. Otherwise it passes all of them, with the root cast to
 * LinearLayout, to a constructor that only stores them.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.WeekSelectorView;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentWeeklyChartBinding implements ViewBinding {
  /**
   * The root passed to bind after the cast; it is not one of the fourteen looked-up views.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final WeekSelectorView weekSelector;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final SimpleDraweeView ivWeeklyChartAppbarBg;

  @NonNull
  public final SVSwipeRefreshLayout innerRefreshLayout;

  @NonNull
  public final ProgressBar pbWeeklyChart;

  @NonNull
  public final RecyclerView rvWeeklyCharts;

  @NonNull
  public final DefaultFault weeklyChartRetry;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView tvWeeklyChartGenre;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialToolbar toolbarWeeklyChart;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View layoutWeeklyChartAppbar;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * Parameter order matches the lookup order in bind, one argument per field; reordering either
   * side silently swaps same-typed views such as the three TextViews or the two SimpleDraweeViews.
   */
  public FragmentWeeklyChartBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
      @NonNull WeekSelectorView weekSelector, @NonNull SimpleDraweeView avatarImage,
      @NonNull SimpleDraweeView ivWeeklyChartAppbarBg, @NonNull SVSwipeRefreshLayout innerRefreshLayout,
      @NonNull ProgressBar pbWeeklyChart, @NonNull RecyclerView rvWeeklyCharts,
      @NonNull DefaultFault weeklyChartRetry, @NonNull AppBarLayout appBar,
      @NonNull TextView tvWeeklyChartGenre, @NonNull TextView dateText,
      @NonNull MaterialToolbar toolbarWeeklyChart, @NonNull View layoutWeeklyChartAppbar,
      @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.weekSelector = weekSelector;
    this.avatarImage = avatarImage;
    this.ivWeeklyChartAppbarBg = ivWeeklyChartAppbarBg;
    this.innerRefreshLayout = innerRefreshLayout;
    this.pbWeeklyChart = pbWeeklyChart;
    this.rvWeeklyCharts = rvWeeklyCharts;
    this.weeklyChartRetry = weeklyChartRetry;
    this.appBar = appBar;
    this.tvWeeklyChartGenre = tvWeeklyChartGenre;
    this.dateText = dateText;
    this.toolbarWeeklyChart = toolbarWeeklyChart;
    this.layoutWeeklyChartAppbar = layoutWeeklyChartAppbar;
    this.retryButton = retryButton;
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
  public static FragmentWeeklyChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent supplies layout params during inflation without yet
    // receiving the view.
    View root = inflater.inflate(R.layout.fragment_weekly_chart, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent is Nullable, so a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both paths bind the same root, attached or not.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentWeeklyChartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of the lookup that
    // failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null when nothing matches.
      id = R.id.subtitleText;
      // The lookup has a generic return type, so the assignment casts to the declared type; a view
      // with this id but another class throws ClassCastException.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.weekSelector;
      WeekSelectorView weekSelector = ViewBindings.findChildViewById(rootView, id);
      if (weekSelector == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ivWeeklyChartAppbarBg;
      SimpleDraweeView ivWeeklyChartAppbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyChartAppbarBg == null) {
        break missingId;
      }

      id = R.id.innerRefreshLayout;
      SVSwipeRefreshLayout innerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.pbWeeklyChart;
      ProgressBar pbWeeklyChart = ViewBindings.findChildViewById(rootView, id);
      if (pbWeeklyChart == null) {
        break missingId;
      }

      id = R.id.rvWeeklyCharts;
      RecyclerView rvWeeklyCharts = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyCharts == null) {
        break missingId;
      }

      id = R.id.weeklyChartRetry;
      DefaultFault weeklyChartRetry = ViewBindings.findChildViewById(rootView, id);
      if (weeklyChartRetry == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tvWeeklyChartGenre;
      TextView tvWeeklyChartGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyChartGenre == null) {
        break missingId;
      }

      // For example, if dateText is absent, id still holds R.id.dateText at the break, so the
      // message names that resource and the three lookups after it never run.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.toolbarWeeklyChart;
      MaterialToolbar toolbarWeeklyChart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeeklyChart == null) {
        break missingId;
      }

      id = R.id.layoutWeeklyChartAppbar;
      View layoutWeeklyChartAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeeklyChartAppbar == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all fourteen views were found.
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The only exit from the labeled block other than a break; the root cast needs a
      // LinearLayout root or throws ClassCastException.
      return new FragmentWeeklyChartBinding((LinearLayout) rootView, subtitleText, weekSelector,
          avatarImage, ivWeeklyChartAppbarBg, innerRefreshLayout, pbWeeklyChart, rvWeeklyCharts,
          weeklyChartRetry, appBar, tvWeeklyChartGenre, dateText, toolbarWeeklyChart,
          layoutWeeklyChartAppbar, retryButton);
    }
    // Runs only after a break; getResourceName gives the id in package:type/entry form, which goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced, so callers
    // catching by type must catch that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
