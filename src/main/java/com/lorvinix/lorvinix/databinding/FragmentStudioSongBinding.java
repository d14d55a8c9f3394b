/*
 * Gives typed access to the views of R.layout.fragment_studio_song. inflate creates the tree
 * unattached, optionally adds it to parent, and calls bind, which resolves thirteen ids under the
 * root. Ten of these are included layouts: bind passes each found view to that layout's own bind
 * and keeps the returned binding, so a field such as footer holds a StudioSongToolbarBinding
 * rather than a view. The other three stay plain views. The root must be a LinearLayout, since
 * bind casts it once every lookup has succeeded.
 */
package com.lorvinix.lorvinix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.FragmentStudioSongHeaderBinding;
import app.binding.FragmentStudioSongMoreSectionBinding;
import app.binding.ImageCaptionBinding;
import app.binding.LinearRecyclerBinding;
import app.binding.ReadMoreListBinding;
import app.binding.SeekBarPlayerBinding;
import app.binding.StudioSongToolbarBinding;
import app.binding.SummaryBinding;
import app.binding.UserMediumItemBinding;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioSongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFault layoutStudioSongRetry;

  @NonNull
  public final StudioSongToolbarBinding footer;

  /**
   * summaryTop and summaryBottom are both ReadMoreListBinding, built from two different ids; the
   * constructor cannot tell them apart, so their argument order matters.
   */
  @NonNull
  public final ReadMoreListBinding summaryTop;

  @NonNull
  public final ReadMoreListBinding summaryBottom;

  @NonNull
  public final LinearRecyclerBinding content;

  @NonNull
  public final FragmentStudioSongHeaderBinding header;

  @NonNull
  public final SeekBarPlayerBinding actions;

  @NonNull
  public final ProgressBar pbStudioSongLoading;

  /**
   * Kept as a plain View; bind neither casts it nor wraps it in a nested binding.
   */
  @NonNull
  public final View layoutStudioSong;

  @NonNull
  public final FragmentStudioSongMoreSectionBinding moreSection;

  @NonNull
  public final ImageCaptionBinding more;

  @NonNull
  public final SummaryBinding summary;

  @NonNull
  public final UserMediumItemBinding userMedium;

  /**
   * Assigns the arguments unchecked; the NonNull marks are lint hints only.
   */
  public FragmentStudioSongBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFault layoutStudioSongRetry, @NonNull StudioSongToolbarBinding footer,
      @NonNull ReadMoreListBinding summaryTop, @NonNull ReadMoreListBinding summaryBottom,
      @NonNull LinearRecyclerBinding content, @NonNull FragmentStudioSongHeaderBinding header,
      @NonNull SeekBarPlayerBinding actions, @NonNull ProgressBar pbStudioSongLoading,
      @NonNull View layoutStudioSong, @NonNull FragmentStudioSongMoreSectionBinding moreSection,
      @NonNull ImageCaptionBinding more, @NonNull SummaryBinding summary,
      @NonNull UserMediumItemBinding userMedium) {
    this.rootView = rootView;
    this.layoutStudioSongRetry = layoutStudioSongRetry;
    this.footer = footer;
    this.summaryTop = summaryTop;
    this.summaryBottom = summaryBottom;
    this.content = content;
    this.header = header;
    this.actions = actions;
    this.pbStudioSongLoading = pbStudioSongLoading;
    this.layoutStudioSong = layoutStudioSong;
    this.moreSection = moreSection;
    this.more = more;
    this.summary = summary;
    this.userMedium = userMedium;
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
  public static FragmentStudioSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent;
    // addView then attaches it, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_studio_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentStudioSongBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the throw names that view.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.layoutStudioSongRetry;
      DefaultFault layoutStudioSongRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudioSongRetry == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, so an exception raised inside
      // StudioSongToolbarBinding.bind escapes here before later ids are checked.
      StudioSongToolbarBinding binding_footer = StudioSongToolbarBinding.bind(footer);

      id = R.id.summaryTop;
      View summaryTop = ViewBindings.findChildViewById(rootView, id);
      if (summaryTop == null) {
        break missingId;
      }
      ReadMoreListBinding binding_summaryTop = ReadMoreListBinding.bind(summaryTop);

      id = R.id.summaryBottom;
      View summaryBottom = ViewBindings.findChildViewById(rootView, id);
      if (summaryBottom == null) {
        break missingId;
      }
      // The same ReadMoreListBinding.bind serves both summary ids, and each call receives a
      // different view.
      ReadMoreListBinding binding_summaryBottom = ReadMoreListBinding.bind(summaryBottom);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      LinearRecyclerBinding binding_content = LinearRecyclerBinding.bind(content);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      FragmentStudioSongHeaderBinding binding_header = FragmentStudioSongHeaderBinding.bind(header);

      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      SeekBarPlayerBinding binding_actions = SeekBarPlayerBinding.bind(actions);

      id = R.id.pbStudioSongLoading;
      ProgressBar pbStudioSongLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbStudioSongLoading == null) {
        break missingId;
      }

      id = R.id.layoutStudioSong;
      View layoutStudioSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudioSong == null) {
        break missingId;
      }

      id = R.id.moreSection;
      View moreSection = ViewBindings.findChildViewById(rootView, id);
      if (moreSection == null) {
        break missingId;
      }
      FragmentStudioSongMoreSectionBinding binding_moreSection = FragmentStudioSongMoreSectionBinding.bind(moreSection);

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }
      ImageCaptionBinding binding_more = ImageCaptionBinding.bind(more);

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      SummaryBinding binding_summary = SummaryBinding.bind(summary);

      id = R.id.userMedium;
      View userMedium = ViewBindings.findChildViewById(rootView, id);
      if (userMedium == null) {
        break missingId;
      }
      UserMediumItemBinding binding_userMedium = UserMediumItemBinding.bind(userMedium);

      // Reached only when all thirteen lookups succeed; the arguments follow field order, with the
      // two ReadMoreListBinding values in top-then-bottom position.
      return new FragmentStudioSongBinding((LinearLayout) rootView, layoutStudioSongRetry,
          binding_footer, binding_summaryTop, binding_summaryBottom, binding_content, binding_header,
          binding_actions, pbStudioSongLoading, layoutStudioSong, binding_moreSection, binding_more,
          binding_summary, binding_userMedium);
    }
    // Example: if every view up to actions exists but pbStudioSongLoading does not, six nested
    // bindings have already been built, id equals R.id.pbStudioSongLoading, and the message names
    // that resource while the partial results are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
