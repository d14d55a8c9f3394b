package com.lorvinix.lorvinix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarTextBinding;
import com.lorvinix.lorvinix.utils.ui_component.DataListView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioSingleSongsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DataListView dataList;

  @NonNull
  public final ToolbarTextBinding footer;

  public FragmentStudioSingleSongsBinding(@NonNull LinearLayout rootView,
      @NonNull DataListView dataList, @NonNull ToolbarTextBinding footer) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
