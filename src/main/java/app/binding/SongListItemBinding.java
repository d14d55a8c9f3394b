package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;
import com.lorvinix.lorvinix.view.widget.EditingInputTags;

/**
 * Row binding holding a CheckBox and a ListSong box under a FrameLayout root; getRoot returns the
 * frame, not the song widget.
 */
public final class SongListItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull

    public final CheckBox checkBox;

    @NonNull

    public final ListSong songBox;
  @NonNull
  public final EditingInputTags song;



    public SongListItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox, @NonNull ListSong songBox,
      @NonNull EditingInputTags song) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.songBox = songBox;
    this.song = song;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
