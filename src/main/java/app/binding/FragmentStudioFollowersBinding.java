/*
 * Holds a studio followers screen: a ConstraintLayout root, a DataListView and a
 * StudioListHeadContent, each set once by the constructor and handed out as is.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;
import com.lorvinix.lorvinix.view.widget.StudioListHeadContent;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioFollowersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DataListView dataListViewStudioFansManagementFollowers;

  @NonNull
  public final StudioListHeadContent content;

  /**
   * Parameter order matches field order, and the three types differ, so a misordered call fails to
   * compile.
   */
  public FragmentStudioFollowersBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataListView dataListViewStudioFansManagementFollowers,
      @NonNull StudioListHeadContent content) {
    this.rootView = rootView;
    this.dataListViewStudioFansManagementFollowers = dataListViewStudioFansManagementFollowers;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, the first constructor argument.
    return rootView;
  }
}
