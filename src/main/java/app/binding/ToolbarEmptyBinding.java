/*
 * Holds the views of a toolbar screen under a LinearLayout root: an empty-state view, a list
 * container and a nested header binding. It only stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

public final class ToolbarEmptyBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final DefaultEmpty empty;

  @NonNull public final RecyclerListBinding2 headerSlot;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final MaterialToolbar toolbar;

  /**
   * headerSlot comes second, before the empty view, unlike the field order.
   */
  public ToolbarEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerListBinding2 headerSlot, @NonNull DefaultEmpty empty,
      @NonNull LinearLayout listContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.empty = empty;
    this.headerSlot = headerSlot;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
