/*
 * Wraps a layout whose root is itself an EditingInputIcon. The layout is inflated without
 * attaching, and getRoot is narrowed to return that widget type directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.EditingInputIcon;

public final class EditingInputIconBinding implements ViewBinding {
  @NonNull
  public final EditingInputIcon rootView;

  public EditingInputIconBinding(@NonNull EditingInputIcon rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final EditingInputIcon getRoot() {
    return rootView;
  }

  @NonNull
  public static EditingInputIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; the cast
    // below then needs that root to be an EditingInputIcon, or a ClassCastException follows.
    View root = inflater.inflate(R.layout.editing_input_icon, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new EditingInputIconBinding((EditingInputIcon) root);
  }
}
