package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.utils.ui_component.DataListView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioBlockListBinding implements ViewBinding {
  @NonNull
  public final DataListView rootView;

  @NonNull
  public final DataListView blockList;

  public FragmentStudioBlockListBinding(@NonNull DataListView rootView,
      @NonNull DataListView blockList) {
    this.rootView = rootView;
    this.blockList = blockList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
