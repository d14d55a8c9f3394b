package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of one clap history row (layout item_clap_history): the song's cover and name, the clap
 * count, detail and time. ClapHistoryAdapter looks the views up and builds it; getRoot returns the
 * row.
 */
public final class PlayerState implements ViewBinding {
    @NonNull
    public final TextView clapCount;
    @NonNull
    public final TextView clapDetail;
    @NonNull
    public final TextView clapTime;
    @NonNull
    public final TextView songName;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SimpleDraweeView cover;

    public PlayerState(@NonNull TextView clapCount, @NonNull TextView clapDetail, @NonNull TextView clapTime,
                       @NonNull TextView songName, @NonNull ConstraintLayout root, @NonNull SimpleDraweeView cover) {
        this.clapCount = clapCount;
        this.clapDetail = clapDetail;
        this.clapTime = clapTime;
        this.songName = songName;
        this.root = root;
        this.cover = cover;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
