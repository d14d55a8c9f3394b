/*
 * Groups a TabLayout, a StudioTopNavigation widget and three nested bindings for included layouts
 * under one LinearLayout root for ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorvinix.lorvinix.view.widget.StudioTopNavigation;

public final class StudioTabsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StudioTopNavigation inc;

  @NonNull
  public final EmptyListBinding items;

  @NonNull
  public final ConstraintRecyclerEmptyBinding swipe;

  /**
   * Despite its name, this is a StudioListBinding; the actual TabLayout is held in tabs.
   */
  @NonNull
  public final StudioListBinding tabLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Nested bindings come first in the parameter list and inc last, the reverse of its place among
   * the fields.
   */
  public StudioTabsBinding2(@NonNull LinearLayout rootView, @NonNull EmptyListBinding items,
      @NonNull ConstraintRecyclerEmptyBinding swipe, @NonNull StudioListBinding tabLayout,
      @NonNull TabLayout tabs, @NonNull StudioTopNavigation inc) {
    this.rootView = rootView;
    this.inc = inc;
    this.items = items;
    this.swipe = swipe;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
