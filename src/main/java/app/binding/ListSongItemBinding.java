/*
 * Wraps a song list row and keeps a reference to its root view, which getRoot returns unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListSong;

public final class ListSongItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ListSongItemBinding(
            @NonNull View rootView,
            @NonNull TextView textView,
            @NonNull ListSong songView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is typed as a plain View, so callers cast it if they need the row's concrete
        // class.
        return rootView;
    }

}
