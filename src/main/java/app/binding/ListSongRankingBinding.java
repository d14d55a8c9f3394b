package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListSongRanking;

/**
 * Pairs a button with a ListSongRanking widget under a ConstraintLayout root.
 */
public final class ListSongRankingBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ListSongRanking ranking;

    /**
     * Stores the references only, with no lookup and no runtime null check.
     */
    public ListSongRankingBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final ListSongRanking ranking
    ) {
        this.root = root;
        this.button = button;
        this.ranking = ranking;
    }
}
