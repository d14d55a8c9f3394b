package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

/**
 * Binds a ListSong widget and one MaterialButton on a ConstraintLayout root. getRoot returns the
 * root, not the song.
 */
public final class SongListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ListSong song;

  public SongListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ListSong song) {
    this.rootView = rootView;
    this.button = button;
    this.song = song;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
