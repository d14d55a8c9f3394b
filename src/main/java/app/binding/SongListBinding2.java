/*
 * Pairs a LinearLayoutCompat root with a single ListSong widget; the constructor only stores both,
 * and there is no inflate or bind here, so callers supply the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class SongListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ListSong songList;

  public SongListBinding2(@NonNull LinearLayoutCompat rootView, @NonNull ListSong songList) {
    this.rootView = rootView;
    this.songList = songList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
