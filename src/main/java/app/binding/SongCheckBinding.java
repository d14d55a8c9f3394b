/*
 * Stores a selectable song row: a checkbox, a drag button and a ListSong view inside a FrameLayout
 * root, all passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

public final class SongCheckBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton dragButton;

  @NonNull
  public final ListSong listSong;

  /**
   * Parameters are renamed on storage: check becomes checkBox, checkList becomes dragButton and
   * checkListItem becomes listSong.
   */
  public SongCheckBinding(@NonNull FrameLayout rootView, @NonNull CheckBox check,
      @NonNull MaterialButton checkList, @NonNull ListSong checkListItem) {
    this.rootView = rootView;
    this.checkBox = check;
    this.dragButton = checkList;
    this.listSong = checkListItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
