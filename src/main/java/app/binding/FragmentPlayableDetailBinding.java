/*
 * Binds the playable detail layout to typed fields. inflate builds the tree from
 * R.layout.fragment_playable_detail and passes it to bind, which looks up twenty child views in a
 * fixed order and hands them, with the FrameLayout root, to the constructor. Four of those lookups
 * are included layouts that bind wraps in their own binding classes before it moves on:
 * PlayableDetailHeaderBinding once, PlayableCountDownBinding once and DetailListSectionBinding
 * twice. The first missing id ends the search with a NullPointerException naming it. On success
 * every field is final and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.R;

/**
 * Binds the detail page of a playable item (song, album, playlist): toolbar over a blurred
 * background, the pull-to-refresh body with the header section (sectionOne), the release
 * count-down, the list sections and the comment preview.
 */
public final class FragmentPlayableDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView toolbarBackground;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final SwipeRefreshLayout innerRefresh;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * A nested binding, so the header's own views are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final PlayableDetailHeaderBinding sectionOne;

  @NonNull
  public final PlayableCountDownBinding countDownLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView unavailableView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * tabs and feedSection share the DetailListSectionBinding type; the two are told apart only by
   * the id each was bound from.
   */
  @NonNull
  public final DetailListSectionBinding tabs;

  @NonNull
  public final DetailListSectionBinding feedSection;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final SimpleDraweeView commentAvatar;

  @NonNull
  public final TextView commentInput;

  @NonNull
  public final ProgressBar commentProgress;

  @NonNull
  public final TextView commentEmpty;

  @NonNull
  public final TextView commentMore;

  /**
   * Stores every argument as given, with no lookup or check; bind supplies views found under one
   * root.
   */
  public FragmentPlayableDetailBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView toolbarBackground, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull SwipeRefreshLayout innerRefresh,
      @NonNull LinearLayout bodyContainer, @NonNull PlayableDetailHeaderBinding sectionOne,
      @NonNull PlayableCountDownBinding countDownLayout, @NonNull TextView nameText,
      @NonNull TextView unavailableView, @NonNull FrameLayout contentContainer,
      @NonNull DetailListSectionBinding tabs, @NonNull DetailListSectionBinding feedSection,
      @NonNull LinearLayout sectionContainer, @NonNull LinearLayout commentSection,
      @NonNull TextView commentCount, @NonNull SimpleDraweeView commentAvatar,
      @NonNull TextView commentInput, @NonNull ProgressBar commentProgress,
      @NonNull TextView commentEmpty, @NonNull TextView commentMore) {
    this.rootView = rootView;
    this.toolbarBackground = toolbarBackground;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.innerRefresh = innerRefresh;
    this.bodyContainer = bodyContainer;
    this.sectionOne = sectionOne;
    this.countDownLayout = countDownLayout;
    this.nameText = nameText;
    this.unavailableView = unavailableView;
    this.contentContainer = contentContainer;
    this.tabs = tabs;
    this.feedSection = feedSection;
    this.sectionContainer = sectionContainer;
    this.commentSection = commentSection;
    this.commentCount = commentCount;
    this.commentAvatar = commentAvatar;
    this.commentInput = commentInput;
    this.commentProgress = commentProgress;
    this.commentEmpty = commentEmpty;
    this.commentMore = commentMore;
  }

  /**
   * Returns the stored FrameLayout root, the same object bind received.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static FragmentPlayableDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters; the add is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_playable_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentPlayableDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbarBackground;
      SimpleDraweeView toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.innerRefresh;
      SwipeRefreshLayout innerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (innerRefresh == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      // The include is fetched as a plain View; its wrapper is built before countDownLayout is
      // looked up, so any failure inside the header binding comes ahead of the rest of this
      // method.
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      PlayableDetailHeaderBinding binding_sectionOne = PlayableDetailHeaderBinding.bind(sectionOne);

      id = R.id.countDownLayout;
      View countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }
      // Wrapped right after its check, just as sectionOne is, before the next lookup runs.
      PlayableCountDownBinding binding_countDownLayout = PlayableCountDownBinding.bind(countDownLayout);

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.unavailableView;
      TextView unavailableView = ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      // tabs and feedSection each get their own bind call with a different root view, so the two
      // wrappers are built over separate subtrees.
      DetailListSectionBinding binding_tabs = DetailListSectionBinding.bind(tabs);

      id = R.id.feedSection;
      View feedSection = ViewBindings.findChildViewById(rootView, id);
      if (feedSection == null) {
        break missingId;
      }
      DetailListSectionBinding binding_feedSection = DetailListSectionBinding.bind(feedSection);

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.commentSection;
      LinearLayout commentSection = ViewBindings.findChildViewById(rootView, id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.commentAvatar;
      SimpleDraweeView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.commentInput;
      TextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentProgress;
      ProgressBar commentProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentProgress == null) {
        break missingId;
      }

      id = R.id.commentEmpty;
      TextView commentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpty == null) {
        break missingId;
      }

      id = R.id.commentMore;
      TextView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. Many neighbouring arguments share a type,
      // such as TextView, SimpleDraweeView or the two DetailListSectionBinding wrappers, so this
      // order must match the constructor's parameters exactly or views swap without a compile
      // error.
      return new FragmentPlayableDetailBinding((FrameLayout) rootView, toolbarBackground, toolbar,
          toolbarTitle, innerRefresh, bodyContainer, binding_sectionOne, binding_countDownLayout,
          nameText, unavailableView, contentContainer, binding_tabs, binding_feedSection,
          sectionContainer, commentSection, commentCount, commentAvatar, commentInput,
          commentProgress, commentEmpty, commentMore);
    }
    // For example, if only commentInput is missing, sixteen lookups succeed first, id holds
    // R.id.commentInput and the message ends in id/commentInput.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any of these twenty ids fails here at bind time, not
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
