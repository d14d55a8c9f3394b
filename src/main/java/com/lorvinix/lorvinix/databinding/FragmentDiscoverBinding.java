package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentDiscoverHeaderBinding;
import app.binding.HorizontalSectionBinding;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentScrollView;

  @NonNull
  public final HorizontalSectionBinding moreState;

  @NonNull
  public final DefaultFault retryState;

  @NonNull
  public final ProgressBar progressState;

  @NonNull
  public final View footerState;

  @NonNull
  public final DefaultEmpty emptyState;

  @NonNull
  public final DefaultFault errorState;

  @NonNull
  public final HorizontalSectionBinding loadingState;

  @NonNull
  public final View discoverAdsSmall;

  @NonNull
  public final View discoverAdsLarge;

  @NonNull
  public final FragmentDiscoverHeaderBinding header;

  @NonNull
  public final ListSpotSong telvaNixLayout;

  @NonNull
  public final TextView infoHeader;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final DiscoverSongPanelBinding songPanel;

  public FragmentDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentScrollView, @NonNull HorizontalSectionBinding moreState,
      @NonNull DefaultFault retryState, @NonNull ProgressBar progressState,
      @NonNull View footerState, @NonNull DefaultEmpty emptyState, @NonNull DefaultFault errorState,
      @NonNull HorizontalSectionBinding loadingState, @NonNull View discoverAdsSmall,
      @NonNull View discoverAdsLarge, @NonNull FragmentDiscoverHeaderBinding header,
      @NonNull ListSpotSong telvaNixLayout, @NonNull TextView infoHeader) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.moreState = moreState;
    this.retryState = retryState;
    this.progressState = progressState;
    this.footerState = footerState;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.discoverAdsSmall = discoverAdsSmall;
    this.discoverAdsLarge = discoverAdsLarge;
    this.header = header;
    this.telvaNixLayout = telvaNixLayout;
    this.infoHeader = infoHeader;
    this.songPanel = DiscoverSongPanelBinding.bind(rootView.findViewById(R.id.songPanel));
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
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.contentScrollView;
      RecyclerView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.moreState;
      View moreState = ViewBindings.findChildViewById(rootView, id);
      if (moreState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_moreState = HorizontalSectionBinding.bind(moreState);

      id = R.id.retryState;
      DefaultFault retryState = ViewBindings.findChildViewById(rootView, id);
      if (retryState == null) {
        break missingId;
      }

      id = R.id.progressState;
      ProgressBar progressState = ViewBindings.findChildViewById(rootView, id);
      if (progressState == null) {
        break missingId;
      }

      id = R.id.footerState;
      View footerState = ViewBindings.findChildViewById(rootView, id);
      if (footerState == null) {
        break missingId;
      }

      id = R.id.emptyState;
      DefaultEmpty emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.errorState;
      DefaultFault errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.loadingState;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      HorizontalSectionBinding binding_loadingState = HorizontalSectionBinding.bind(loadingState);

      id = R.id.discoverAdsSmall;
      View discoverAdsSmall = ViewBindings.findChildViewById(rootView, id);
      if (discoverAdsSmall == null) {
        break missingId;
      }

      id = R.id.discoverAdsLarge;
      View discoverAdsLarge = ViewBindings.findChildViewById(rootView, id);
      if (discoverAdsLarge == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FragmentDiscoverHeaderBinding binding_header = FragmentDiscoverHeaderBinding.bind(header);

      id = R.id.telvaNixLayout;
      ListSpotSong telvaNixLayout = ViewBindings.findChildViewById(rootView, id);
      if (telvaNixLayout == null) {
        break missingId;
      }

      id = R.id.infoHeader;
      TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((LinearLayout) rootView, contentScrollView,
          binding_moreState, retryState, progressState, footerState, emptyState, errorState,
          binding_loadingState, discoverAdsSmall, discoverAdsLarge, binding_header, telvaNixLayout,
          infoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
