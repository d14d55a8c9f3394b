package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

/**
 * Row binding with a ConstraintLayout root. The caller passes every view to the constructor. This
 * class does no lookup and no null check of its own.
 */
public final class SongListItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final MaterialButton songList;

  @NonNull
  public final ListSong songListItemContent;

  public SongListItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView podcastTitle, @NonNull MaterialButton songList,
      @NonNull ListSong songListItemContent) {
    this.rootView = rootView;
    this.podcastTitle = podcastTitle;
    this.songList = songList;
    this.songListItemContent = songListItemContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
