/*
 * Wraps a layout rooted at a LinearLayoutCompat that holds a button, a DataListView and a Toolbar,
 * so callers reach each view through a typed field instead of an id lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.utils.ui_component.DataListView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioTorneTroLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final DataListView dataListViewStudioTorneTroLink;

  @NonNull
  public final Toolbar toolbar;

  public FragmentStudioTorneTroLinkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton button, @NonNull DataListView dataListViewStudioTorneTroLink,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.dataListViewStudioTorneTroLink = dataListViewStudioTorneTroLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
