/*
 * Holds a linear-layout row with a checkbox. It also holds two more views that the constructor
 * finds by id itself, so only the root and the checkbox have to be passed in.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.lorvinix.lorvinix.R;

public final class LinearCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View dragButton;

  @NonNull
  public final View listSong;

  public LinearCheckBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    // Both views are found with findViewById on the root, which searches the whole subtree. They
    // are found only once, when the binding is constructed.
    this.dragButton = rootView.findViewById(R.id.dragButton);
    this.listSong = rootView.findViewById(R.id.listSong);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
