/*
 * Fills every field by id lookup under one LinearLayout root inside the constructor, instead of
 * taking views as arguments. inflate builds fragment_venue_activity without attaching it, adds it
 * to parent only when asked, then calls bind, which casts the root and hands it to the
 * constructor. Three fields are nested bindings, each made by passing a found child view to that
 * type's own bind method.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.SVNumberAnimText;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvinix.lorvinix.view.shortcut.ShortcutViewPrima;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentVenueActivityBinding implements ViewBinding {
  /**
   * The one object every lookup in the constructor searches, and the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView lineup;

  @NonNull
  public final ListHead musiciansHead;

  /**
   * Declared as plain View, so callers get only the View API unless they cast.
   */
  @NonNull
  public final View musiciansSection;

  @NonNull
  public final SVNumberAnimText participantsCount;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View refreshVenueActivity;

  @NonNull
  public final View seeAllMusiciansBtn;

  /**
   * Declared with its own widget type, while the three shortcutViewSeco fields below are plain
   * View.
   */
  @NonNull
  public final ShortcutViewPrima shortcutViewPrima;

  @NonNull
  public final View shortcutViewSeco;

  @NonNull
  public final View shortcutViewSeco2;

  @NonNull
  public final View shortcutViewSeco3;

  @NonNull
  public final View timetableEntryBtn;

  @NonNull
  public final SimpleDraweeView toolbarBlurBackground;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView venueActivityName;

  @NonNull
  public final TextView venueNameText;

  @NonNull
  public final NestedScrollView venueNestedScrollView;

  @NonNull
  public final AppBarLayout venuePageAppLayout;

  @NonNull
  public final Toolbar toolbar;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final VenueCommentsBinding commentsBinding;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final VenuePerformersBinding performerBinding;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final VenueErrorPageBinding errorPage;

  /**
   * Lookups run once, in field order, and the results are final; views added to the hierarchy
   * after construction are not picked up by this binding.
   */
  public FragmentVenueActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // View.findViewById checks the view itself and then its descendants, returning the first match
    // for the id.
    this.activeStatus = rootView.findViewById(R.id.activeStatus);
    this.addressText = rootView.findViewById(R.id.addressText);
    this.coverImage = rootView.findViewById(R.id.coverImage);
    this.description = rootView.findViewById(R.id.description);
    this.lineup = rootView.findViewById(R.id.lineup);
    this.musiciansHead = rootView.findViewById(R.id.musiciansHead);
    this.musiciansSection = rootView.findViewById(R.id.musiciansSection);
    this.participantsCount = rootView.findViewById(R.id.participantsCount);
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.refreshVenueActivity = rootView.findViewById(R.id.refreshVenueActivity);
    this.seeAllMusiciansBtn = rootView.findViewById(R.id.seeAllMusiciansBtn);
    this.shortcutViewPrima = rootView.findViewById(R.id.shortcutViewPrima);
    this.shortcutViewSeco = rootView.findViewById(R.id.shortcutViewSeco);
    this.shortcutViewSeco2 = rootView.findViewById(R.id.shortcutViewSeco2);
    this.shortcutViewSeco3 = rootView.findViewById(R.id.shortcutViewSeco3);
    this.timetableEntryBtn = rootView.findViewById(R.id.timetableEntryBtn);
    this.toolbarBlurBackground = rootView.findViewById(R.id.toolbarBlurBackground);
    this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
    this.venueActivityName = rootView.findViewById(R.id.venueActivityName);
    this.venueNameText = rootView.findViewById(R.id.venueNameText);
    this.venueNestedScrollView = rootView.findViewById(R.id.venueNestedScrollView);
    this.venuePageAppLayout = rootView.findViewById(R.id.venuePageAppLayout);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    // The child found under this id goes straight to VenueCommentsBinding.bind, and that call's
    // result becomes the field; the two lines after follow the same pattern for the performer and
    // error-page bindings.
    this.commentsBinding = VenueCommentsBinding.bind(rootView.findViewById(R.id.commentsBinding));
    this.performerBinding = VenuePerformersBinding.bind(rootView.findViewById(R.id.performerBinding));
    this.errorPage = VenueErrorPageBinding.bind(rootView.findViewById(R.id.errorPage));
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
  public static FragmentVenueActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent can supply layout params during inflation without the view
    // being added to it yet.
    View root = inflater.inflate(R.layout.fragment_venue_activity, parent, false);
    if (attachToParent) {
      // parent is Nullable, so passing attachToParent as true requires a non-null parent; with
      // null, this call throws NullPointerException.
      parent.addView(root);
    }
    // Both paths end here, so an attached and an unattached root are bound the same way.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentVenueActivityBinding bind(@NonNull View rootView) {
    // The cast needs rootView itself to be a LinearLayout; any other view type throws
    // ClassCastException before a single lookup runs.
    return new FragmentVenueActivityBinding((LinearLayout) rootView);
  }
}
