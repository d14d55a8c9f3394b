/*
 * Holds references to the views of an editor layout rooted at a ConstraintLayout: a cover image,
 * button, text input, progress bar, a PostSong view, a list and a nested binding. The caller
 * supplies every reference, and this class does no inflation or lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.PostSong;
import com.lorvinix.lorvinix.view.widget.SocialEditText;

public final class PostSongEditorBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SimpleDraweeView cover;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final SocialEditText input;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PostSong song;

    @NonNull
    public final RecyclerView list;

    /**
     * A nested binding object rather than a view, reached through its own fields.
     */
    @NonNull
    public final ToolbarContainerBinding emptyState;


    /**
     * Assigns each argument to the field of the same name; getRoot later returns the first one.
     */
    public PostSongEditorBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final SimpleDraweeView cover,
            @NonNull final MaterialButton button,
            @NonNull final SocialEditText input,
            @NonNull final ProgressBar progress,
            @NonNull final PostSong song,
            @NonNull final RecyclerView list,
            @NonNull final ToolbarContainerBinding emptyState) {
        this.root = root;
        this.cover = cover;
        this.button = button;
        this.input = input;
        this.progress = progress;
        this.song = song;
        this.list = list;
        this.emptyState = emptyState;
    }
}
