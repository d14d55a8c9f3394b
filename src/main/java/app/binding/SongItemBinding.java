/*
 * Holds a ConstraintLayout root, a ListSong view and a title TextView as final fields. The
 * constructor takes the title before the song, the reverse of the field order, and only stores the
 * references; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class SongItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ListSong song;

    @NonNull
    public final TextView titleText;

    public SongItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ListSong song) {
        this.rootView = rootView;
        this.song = song;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
