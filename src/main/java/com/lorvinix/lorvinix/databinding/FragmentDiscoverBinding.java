/*
 * Binds the Discover layout in one pass. inflate builds the tree from R.layout.fragment_discover
 * and passes its root to bind, which finds each view by id beneath that root, wraps every included
 * layout in its own binding class, and hands all of them to the constructor. Lookups follow
 * constructor order, and the first id not found ends the pass with a NullPointerException naming
 * it. Each included layout is bound as soon as its view is found, so anything its own bind throws
 * surfaces before the later ids are checked.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentDiscoverHeaderBinding;
import app.binding.HorizontalSectionBinding;
import app.binding.ListHeadButtonBinding2;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;

/**
 * Binds the Discover tab: a scrolling column with the campaign header, the song of the day, the
 * info header, the song panel, the ad slots and the horizontal sections (each an included
 * HorizontalSectionBinding).
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so a layout whose root is another kind of view fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final FragmentDiscoverHeaderBinding header;

  @NonNull
  public final ListSpotSong telvaNixLayout;

  @NonNull
  public final DiscoverInfoHeaderBinding infoHeader;

  @NonNull
  public final ListHeadButtonBinding2 songPanel;

  @NonNull
  public final FrameLayout discoverAdsSmall;

  @NonNull
  public final FrameLayout discoverAdsLarge;

  /**
   * The eight HorizontalSectionBinding fields, from moreState through loadingState, are each bound
   * to their own included view, so they are distinct instances.
   */
  @NonNull
  public final HorizontalSectionBinding moreState;

  @NonNull
  public final HorizontalSectionBinding retryState;

  /** The new releases of the artists the user follows. */
  @NonNull
  public final HorizontalSectionBinding followingReleases;

  @NonNull
  public final HorizontalSectionBinding progressState;

  @NonNull
  public final HorizontalSectionBinding footerState;

  @NonNull
  public final HorizontalSectionBinding emptyState;

  @NonNull
  public final HorizontalSectionBinding errorState;

  @NonNull
  public final HorizontalSectionBinding loadingState;

  /**
   * Stores the sixteen arguments as given; eight of them share HorizontalSectionBinding and two
   * share FrameLayout, so a swapped pair compiles and silently binds the wrong field.
   */
  public FragmentDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull FragmentDiscoverHeaderBinding header,
      @NonNull ListSpotSong telvaNixLayout, @NonNull DiscoverInfoHeaderBinding infoHeader,
      @NonNull ListHeadButtonBinding2 songPanel, @NonNull FrameLayout discoverAdsSmall,
      @NonNull FrameLayout discoverAdsLarge, @NonNull HorizontalSectionBinding moreState,
      @NonNull HorizontalSectionBinding retryState, @NonNull HorizontalSectionBinding followingReleases,
      @NonNull HorizontalSectionBinding progressState,
      @NonNull HorizontalSectionBinding footerState, @NonNull HorizontalSectionBinding emptyState,
      @NonNull HorizontalSectionBinding errorState, @NonNull HorizontalSectionBinding loadingState) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.header = header;
    this.telvaNixLayout = telvaNixLayout;
    this.infoHeader = infoHeader;
    this.songPanel = songPanel;
    this.discoverAdsSmall = discoverAdsSmall;
    this.discoverAdsLarge = discoverAdsLarge;
    this.moreState = moreState;
    this.retryState = retryState;
    this.followingReleases = followingReleases;
    this.progressState = progressState;
    this.footerState = footerState;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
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
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params while still returning the root itself, not the parent; attaching is then done
    // by hand.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // throw below can name it.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.contentScrollView;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null when nothing matches.
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.header;
      // Included layouts are found here as plain Views and get their type only from the bind call
      // that follows.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FragmentDiscoverHeaderBinding binding_header = FragmentDiscoverHeaderBinding.bind(header);

      id = R.id.telvaNixLayout;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-view path.
      ListSpotSong telvaNixLayout = ViewBindings.findChildViewById(rootView, id);
      if (telvaNixLayout == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      View infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }
      // DiscoverInfoHeaderBinding.bind looks up head, text, button and notificationBadge under
      // this view and throws its own NullPointerException if one is absent, before songPanel is
      // checked.
      DiscoverInfoHeaderBinding binding_infoHeader = DiscoverInfoHeaderBinding.bind(infoHeader);

      id = R.id.songPanel;
      View songPanel = ViewBindings.findChildViewById(rootView, id);
      if (songPanel == null) {
        break missingId;
      }
      ListHeadButtonBinding2 binding_songPanel = ListHeadButtonBinding2.bind(songPanel);

      id = R.id.discoverAdsSmall;
      FrameLayout discoverAdsSmall = ViewBindings.findChildViewById(rootView, id);
      if (discoverAdsSmall == null) {
        break missingId;
      }

      id = R.id.discoverAdsLarge;
      FrameLayout discoverAdsLarge = ViewBindings.findChildViewById(rootView, id);
      if (discoverAdsLarge == null) {
        break missingId;
      }

      id = R.id.moreState;
      View moreState = ViewBindings.findChildViewById(rootView, id);
      if (moreState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_moreState = HorizontalSectionBinding.bind(moreState);

      id = R.id.retryState;
      View retryState = ViewBindings.findChildViewById(rootView, id);
      if (retryState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_retryState = HorizontalSectionBinding.bind(retryState);

      id = R.id.followingReleases;
      View followingReleases = ViewBindings.findChildViewById(rootView, id);
      if (followingReleases == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_followingReleases = HorizontalSectionBinding.bind(followingReleases);

      id = R.id.progressState;
      View progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_progressState = HorizontalSectionBinding.bind(progressState);

      id = R.id.footerState;
      View footerState = ViewBindings.findChildViewById(rootView, id);
      if (footerState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_footerState = HorizontalSectionBinding.bind(footerState);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_emptyState = HorizontalSectionBinding.bind(emptyState);

      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_errorState = HorizontalSectionBinding.bind(errorState);

      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_loadingState = HorizontalSectionBinding.bind(loadingState);

      // Reached only when every lookup succeeded; the cast of rootView is the last thing that can
      // fail.
      return new FragmentDiscoverBinding((LinearLayout) rootView, contentScrollView, binding_header,
          telvaNixLayout, binding_infoHeader, binding_songPanel, discoverAdsSmall, discoverAdsLarge,
          binding_moreState, binding_retryState, binding_followingReleases, binding_progressState, binding_footerState,
          binding_emptyState, binding_errorState, binding_loadingState);
    }
    // getResourceName gives the package:type/entry form, so a missing R.id.header yields a message
    // ending in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
