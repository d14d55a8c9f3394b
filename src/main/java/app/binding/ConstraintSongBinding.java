/*
 * Wraps a constraint-layout root and a single song-row widget, both passed in by the caller, so
 * the row can be reached through a typed field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class ConstraintSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListSong song;

  public ConstraintSongBinding(@NonNull ConstraintLayout rootView, @NonNull ListSong song) {
    this.rootView = rootView;
    this.song = song;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
