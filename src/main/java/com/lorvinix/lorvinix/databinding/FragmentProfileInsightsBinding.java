/*
 * Binds the profile insights layout, whose root is a NestedScrollView rather than a LinearLayout.
 * inflate builds the tree without attaching it through the inflater, adds it to parent on request,
 * and passes the root to bind. bind resolves eleven entries in constructor order: plain widgets
 * are kept as found, the header and footer views become AvatarBinding objects, and the two divider
 * views become HorizontalSectionBinding objects. The first null lookup ends the block and throws
 * with that id's name, so every field of a returned binding is set.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.AvatarBinding;
import app.binding.HorizontalSectionBinding;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListLordeRio;
import com.lorvinix.lorvinix.view.widget.ListSpotSong;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentProfileInsightsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ListSpotSong spotSong;

  /**
   * headerBinding and footerBinding share the AvatarBinding type but come from different ids, so
   * each wraps its own included view.
   */
  @NonNull
  public final AvatarBinding headerBinding;

  /**
   * Likewise, firstDivider and secondDivider are two separate HorizontalSectionBinding instances
   * over two different ids.
   */
  @NonNull
  public final HorizontalSectionBinding firstDivider;

  @NonNull
  public final AvatarBinding footerBinding;

  @NonNull
  public final HorizontalSectionBinding secondDivider;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final LinearLayout llProfileInsightsContent;

  @NonNull
  public final DefaultEmpty profileInsightsEmpty;

  /**
   * Typed as plain View, so callers get no subclass methods; its id is the snake-case
   * fl_profile_insights_top_feed, unlike the camel-case ids of the other entries.
   */
  @NonNull
  public final View flProfileInsightsTopFeed;

  @NonNull
  public final TextView tvProfileInsightsLastPostedOn;

  @NonNull
  public final ListLordeRio profileLordeRio;

  /**
   * The constructor only stores what it is given; bind is the path that guarantees every argument
   * was found under its id.
   */
  public FragmentProfileInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull ListSpotSong spotSong, @NonNull AvatarBinding headerBinding,
      @NonNull HorizontalSectionBinding firstDivider, @NonNull AvatarBinding footerBinding,
      @NonNull HorizontalSectionBinding secondDivider, @NonNull MaterialButton moreButton,
      @NonNull LinearLayout llProfileInsightsContent, @NonNull DefaultEmpty profileInsightsEmpty,
      @NonNull View flProfileInsightsTopFeed, @NonNull TextView tvProfileInsightsLastPostedOn,
      @NonNull ListLordeRio profileLordeRio) {
    this.rootView = rootView;
    this.spotSong = spotSong;
    this.headerBinding = headerBinding;
    this.firstDivider = firstDivider;
    this.footerBinding = footerBinding;
    this.secondDivider = secondDivider;
    this.moreButton = moreButton;
    this.llProfileInsightsContent = llProfileInsightsContent;
    this.profileInsightsEmpty = profileInsightsEmpty;
    this.flProfileInsightsTopFeed = flProfileInsightsTopFeed;
    this.tvProfileInsightsLastPostedOn = tvProfileInsightsLastPostedOn;
    this.profileLordeRio = profileLordeRio;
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
  public static FragmentProfileInsightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so parent only shapes the layout parameters; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_profile_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentProfileInsightsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed; for
    // example, a missing moreButton leaves id equal to R.id.moreButton.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.spotSong;
      ListSpotSong spotSong = ViewBindings.findChildViewById(rootView, id);
      if (spotSong == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // Kept as View because the raw included view is only needed to build the AvatarBinding just
      // below.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      AvatarBinding binding_headerBinding = AvatarBinding.bind(headerBinding);

      id = R.id.firstDivider;
      // Named with a View suffix so the local name firstDivider stays free for the wrapping
      // binding passed to the constructor.
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }
      HorizontalSectionBinding firstDivider = HorizontalSectionBinding.bind(firstDividerView);

      id = R.id.footerBinding;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      AvatarBinding binding_footerBinding = AvatarBinding.bind(footerBinding);

      id = R.id.secondDivider;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }
      HorizontalSectionBinding secondDivider = HorizontalSectionBinding.bind(secondDividerView);

      id = R.id.moreButton;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.llProfileInsightsContent;
      LinearLayout llProfileInsightsContent = ViewBindings.findChildViewById(rootView, id);
      if (llProfileInsightsContent == null) {
        break missingId;
      }

      id = R.id.profileInsightsEmpty;
      DefaultEmpty profileInsightsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileInsightsEmpty == null) {
        break missingId;
      }

      id = R.id.fl_profile_insights_top_feed;
      // No type narrows this result beyond View, so any view type under this id is accepted.
      View flProfileInsightsTopFeed = ViewBindings.findChildViewById(rootView, id);
      if (flProfileInsightsTopFeed == null) {
        break missingId;
      }

      id = R.id.tvProfileInsightsLastPostedOn;
      TextView tvProfileInsightsLastPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInsightsLastPostedOn == null) {
        break missingId;
      }

      id = R.id.profileLordeRio;
      ListLordeRio profileLordeRio = ViewBindings.findChildViewById(rootView, id);
      if (profileLordeRio == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout root is
      // another type; nested bindings, not their raw views, are passed on.
      return new FragmentProfileInsightsBinding((NestedScrollView) rootView, spotSong,
          binding_headerBinding, firstDivider, binding_footerBinding, secondDivider, moreButton,
          llProfileInsightsContent, profileInsightsEmpty, flProfileInsightsTopFeed,
          tvProfileInsightsLastPostedOn, profileLordeRio);
    }
    // Only reached through a break from the block above; getResourceName yields the id's
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
