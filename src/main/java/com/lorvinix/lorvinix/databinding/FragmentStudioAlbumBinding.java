/*
 * Gives typed access to the views of R.layout.fragment_studio_album. inflate builds the tree
 * unattached, optionally adds it to parent, and hands the root to bind. bind resolves ten ids
 * beneath the root. For five of them (toolbar, section, footer, loading, header) it passes the
 * found view to that included layout's own bind and stores the returned binding rather than the
 * view. The root must be a LinearLayout because bind casts it, and once built the object only
 * holds references and looks nothing up again.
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

import app.binding.FragmentStudioAlbumSectionBinding;
import app.binding.ProfileHeaderBinding7;
import app.binding.ReadMoreListBinding;
import app.binding.SummaryBinding;
import app.binding.ToolbarTextBinding;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DefaultFault layoutStudioAlbumRetry;

  /**
   * Holds a binding, not a view: it is built from the view with id toolbar, and section, footer,
   * loading and header below work the same way.
   */
  @NonNull
  public final ToolbarTextBinding toolbar;

  @NonNull
  public final DataListView dataList;

  @NonNull
  public final ProgressBar pbStudioAlbumLoading;

  /**
   * Held as a plain View because bind neither casts it to a narrower type nor wraps it in a nested
   * binding.
   */
  @NonNull
  public final View layoutStudioAlbum;

  @NonNull
  public final FragmentStudioAlbumSectionBinding section;

  @NonNull
  public final ProfileHeaderBinding7 footer;

  @NonNull
  public final SummaryBinding loading;

  @NonNull
  public final ListHead head;

  @NonNull
  public final ReadMoreListBinding header;

  /**
   * Stores each argument as given; the NonNull marks are lint hints and are not checked here, so a
   * null argument only surfaces on first use of that field.
   */
  public FragmentStudioAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultFault layoutStudioAlbumRetry, @NonNull ToolbarTextBinding toolbar,
      @NonNull DataListView dataList, @NonNull ProgressBar pbStudioAlbumLoading,
      @NonNull View layoutStudioAlbum, @NonNull FragmentStudioAlbumSectionBinding section,
      @NonNull ProfileHeaderBinding7 footer, @NonNull SummaryBinding loading, @NonNull ListHead head,
      @NonNull ReadMoreListBinding header) {
    this.rootView = rootView;
    this.layoutStudioAlbumRetry = layoutStudioAlbumRetry;
    this.toolbar = toolbar;
    this.dataList = dataList;
    this.pbStudioAlbumLoading = pbStudioAlbumLoading;
    this.layoutStudioAlbum = layoutStudioAlbum;
    this.section = section;
    this.footer = footer;
    this.loading = loading;
    this.head = head;
    this.header = header;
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
  public static FragmentStudioAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it, and the addView below then attaches it; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_studio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FragmentStudioAlbumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.layoutStudioAlbumRetry;
      DefaultFault layoutStudioAlbumRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudioAlbumRetry == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is bound right away, so a failure inside ToolbarTextBinding.bind
      // surfaces here, before dataList is even looked up.
      ToolbarTextBinding binding_toolbar = ToolbarTextBinding.bind(toolbar);

      id = R.id.dataList;
      DataListView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.pbStudioAlbumLoading;
      ProgressBar pbStudioAlbumLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbStudioAlbumLoading == null) {
        break missingId;
      }

      id = R.id.layoutStudioAlbum;
      View layoutStudioAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudioAlbum == null) {
        break missingId;
      }

      id = R.id.section;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      FragmentStudioAlbumSectionBinding binding_section = FragmentStudioAlbumSectionBinding.bind(section);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ProfileHeaderBinding7 binding_footer = ProfileHeaderBinding7.bind(footer);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      SummaryBinding binding_loading = SummaryBinding.bind(loading);

      id = R.id.head;
      ListHead head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ReadMoreListBinding binding_header = ReadMoreListBinding.bind(header);

      // Reached only when all ten lookups found a view; the nested bindings already built go into
      // the constructor in field order.
      return new FragmentStudioAlbumBinding((LinearLayout) rootView, layoutStudioAlbumRetry,
          binding_toolbar, dataList, pbStudioAlbumLoading, layoutStudioAlbum, binding_section,
          binding_footer, binding_loading, head, binding_header);
    }
    // Example: if toolbar and dataList exist but pbStudioAlbumLoading is absent, id equals
    // R.id.pbStudioAlbumLoading here, getResourceName gives its package:type/name form, and the
    // bindings built so far are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
