/*
 * Holds a frame layout row with a check box and a ListSong widget, both given by the caller;
 * getRoot returns the frame layout.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class SongListItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull

    public final CheckBox checkBox;

    @NonNull

    public final ListSong songBox;
    /** The song box under the name the album song picker row binds. */
    @NonNull
    public final ListSong song;



    /**
     * song is assigned the same object as songBox, so code that binds data through either name
     * updates the one widget in the row.
     */
    public SongListItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox, @NonNull ListSong songBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.songBox = songBox;
        this.song = songBox;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
