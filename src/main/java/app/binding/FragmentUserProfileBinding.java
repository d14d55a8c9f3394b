/*
 * Binds a layout whose root is an SVSwipeRefreshLayout to typed fields. inflate builds the view
 * tree detached, attaches it on request and hands it to bind. bind finds each child by id in
 * constructor order, and wraps the header view and the three section views in their own binding
 * objects along the way. It builds the binding only when every lookup succeeds; the first missing
 * id ends the search with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

/**
 * Binds the user profile page: its toolbar, header, song, album and playlist sections, the counts,
 * and the loading, empty and retry states.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * When built by bind, rootView and swipeRefresh are the same object, because bind passes the
   * cast root for both.
   */
  @NonNull
  public final SVSwipeRefreshLayout rootView;

  /**
   * Refers to the root view itself, not a child; bind never looks it up by id.
   */
  @NonNull
  public final SVSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding, not a View; its views are reached through its own fields, and bind builds it
   * from the view found under R.id.profileHeader.
   */
  @NonNull
  public final UserProfileHeaderBinding profileHeader;

  @NonNull
  public final TextView feedsCount;

  @NonNull
  public final TextView activitiesCount;

  @NonNull
  public final TextView associatesCount;

  @NonNull
  public final MaterialButton playAllButton;

  /**
   * songsSection and albumSection share the HorizontalSectionBinding type but wrap different
   * views, each found under its own id.
   */
  @NonNull
  public final HorizontalSectionBinding songsSection;

  @NonNull
  public final HorizontalSectionBinding albumSection;

  @NonNull
  public final ProfileSectionBinding playlistsSection;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  /** The user's focus song (or latest song), shown as a card with its play button. */
  @NonNull
  public final ListSpotSong focusSong;

  /** How many of the user's songs and albums the viewer likes. */
  @NonNull
  public final TextView likedCount;

  /**
   * Stores every argument as given and checks nothing; bind is the path that verifies the views
   * exist before calling this.
   */
  public FragmentUserProfileBinding(@NonNull SVSwipeRefreshLayout rootView,
      @NonNull SVSwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull ImageView menuButton, @NonNull ImageView shareButton,
      @NonNull NestedScrollView scrollView, @NonNull UserProfileHeaderBinding profileHeader,
      @NonNull TextView feedsCount, @NonNull TextView activitiesCount,
      @NonNull TextView associatesCount, @NonNull MaterialButton playAllButton,
      @NonNull HorizontalSectionBinding songsSection,
      @NonNull HorizontalSectionBinding albumSection,
      @NonNull ProfileSectionBinding playlistsSection, @NonNull View divider, @NonNull View footer,
      @NonNull TextView emptyView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton retryButton, @NonNull ListSpotSong focusSong,
      @NonNull TextView likedCount) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.scrollView = scrollView;
    this.profileHeader = profileHeader;
    this.feedsCount = feedsCount;
    this.activitiesCount = activitiesCount;
    this.associatesCount = associatesCount;
    this.playAllButton = playAllButton;
    this.songsSection = songsSection;
    this.albumSection = albumSection;
    this.playlistsSection = playlistsSection;
    this.divider = divider;
    this.footer = footer;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.focusSong = focusSong;
    this.likedCount = likedCount;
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
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, while
    // the view stays detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, and searches only the inflated tree under
    // root.
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      // Found as a plain View because the field holds a binding object; the binding is built only
      // after this null check, so a null view is never passed to UserProfileHeaderBinding.bind.
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // The header's own binding is built here, between the header lookup and the feedsCount
      // lookup, and reads only inside the header view.
      UserProfileHeaderBinding binding_profileHeader = UserProfileHeaderBinding.bind(profileHeader);

      id = R.id.feedsCount;
      TextView feedsCount = ViewBindings.findChildViewById(rootView, id);
      if (feedsCount == null) {
        break missingId;
      }

      id = R.id.activitiesCount;
      TextView activitiesCount = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCount == null) {
        break missingId;
      }

      id = R.id.associatesCount;
      TextView associatesCount = ViewBindings.findChildViewById(rootView, id);
      if (associatesCount == null) {
        break missingId;
      }

      id = R.id.playAllButton;
      MaterialButton playAllButton = ViewBindings.findChildViewById(rootView, id);
      if (playAllButton == null) {
        break missingId;
      }

      id = R.id.songsSection;
      View songsSection = ViewBindings.findChildViewById(rootView, id);
      if (songsSection == null) {
        break missingId;
      }
      // Same pattern as the header: the section view is null-checked, then wrapped in its own
      // binding before the next id is tried.
      HorizontalSectionBinding binding_songsSection = HorizontalSectionBinding.bind(songsSection);

      id = R.id.albumSection;
      View albumSection = ViewBindings.findChildViewById(rootView, id);
      if (albumSection == null) {
        break missingId;
      }
      // Uses the same binding type as songsSection on a different view, so both fields expose
      // identical members for separate sections.
      HorizontalSectionBinding binding_albumSection = HorizontalSectionBinding.bind(albumSection);

      id = R.id.playlistsSection;
      View playlistsSection = ViewBindings.findChildViewById(rootView, id);
      if (playlistsSection == null) {
        break missingId;
      }
      // playlistsSection uses ProfileSectionBinding rather than the horizontal section type, so
      // its members differ from the two sections above.
      ProfileSectionBinding binding_playlistsSection = ProfileSectionBinding.bind(playlistsSection);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.focusSong;
      // focusSong is taken directly as a ListSpotSong view, unlike the sections, so the field is a
      // widget rather than a nested binding.
      ListSpotSong focusSong = ViewBindings.findChildViewById(rootView, id);
      if (focusSong == null) {
        break missingId;
      }

      id = R.id.likedCount;
      TextView likedCount = ViewBindings.findChildViewById(rootView, id);
      if (likedCount == null) {
        break missingId;
      }

      // The root is cast to SVSwipeRefreshLayout twice, once for rootView and once for
      // swipeRefresh; a root of any other type throws ClassCastException here, after every lookup
      // has succeeded.
      return new FragmentUserProfileBinding((SVSwipeRefreshLayout) rootView,
          (SVSwipeRefreshLayout) rootView, toolbar, menuButton, shareButton, scrollView,
          binding_profileHeader, feedsCount, activitiesCount, associatesCount, playAllButton,
          binding_songsSection, binding_albumSection, binding_playlistsSection, divider, footer,
          emptyView, progressBar, retryButton, focusSong, likedCount);
    }
    // Example: in a layout that lacks R.id.footer, the lookups up to divider pass, id is left at
    // R.id.footer, and the message names that id's resource name; emptyView and every later view
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
