package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class SongPairBinding implements ViewBinding {
    @NonNull
    public final ListSong firstSong;
    @NonNull
    public final ListSong secondSong;

    public SongPairBinding(@NonNull ListSong firstSong, @NonNull ListSong secondSong) {
        this.firstSong = firstSong;
        this.secondSong = secondSong;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the first song view itself, so there is no separate container; secondSong is
        // held alongside it.
        return firstSong;
    }
}
