/*
 * Holds references to a list screen with tabs, a top navigation bar, a list head, a RecyclerView,
 * a progress bar and separate empty and fault views. The caller supplies all eight views to the
 * constructor, because no lookup method is provided here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class ConstraintTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DefaultEmpty empty;

  @NonNull
  public final DefaultFault fault;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final StudioTopNavigation navigation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ListHead head;

  /**
   * Each argument is stored in the field of the same name. Every argument has a distinct type, so
   * a wrong order fails to compile.
   */
  public ConstraintTabBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultEmpty empty,
      @NonNull DefaultFault fault, @NonNull TabLayout tabs,
      @NonNull StudioTopNavigation navigation, @NonNull ProgressBar progress,
      @NonNull RecyclerView list, @NonNull ListHead head) {
    this.rootView = rootView;
    this.empty = empty;
    this.fault = fault;
    this.tabs = tabs;
    this.navigation = navigation;
    this.progress = progress;
    this.list = list;
    this.head = head;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
