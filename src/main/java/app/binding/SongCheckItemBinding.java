package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSong;

/**
 * One song row with a checkBox, an actionButton and a song view under a LinearLayout root.
 */
public final class SongCheckItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ListSong song;

    /**
     * Parameter order matches field order. All four types differ, so a misplaced argument fails to
     * compile.
     */
    public SongCheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull MaterialButton actionButton, @NonNull ListSong song) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.song = song;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
