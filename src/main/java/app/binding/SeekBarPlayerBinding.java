/*
 * Binds an already inflated player layout: a button, a SeekBar and two text views under a
 * ConstraintLayout root. bind checks button, seekBar, elapsed and duration in that order and
 * throws naming the first missing one. Otherwise it builds the binding from the four views.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

import com.google.android.material.button.MaterialButton;

public final class SeekBarPlayerBinding implements ViewBinding {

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
    public final SeekBar seekBar;

    /**
     * Two TextView fields on one line: elapsed is the fourth constructor argument and duration the
     * fifth.
     */
    @NonNull
    public final TextView elapsed, duration;

    public SeekBarPlayerBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton button,
            @NonNull final SeekBar seekBar,
            @NonNull final TextView elapsed,
            @NonNull final TextView duration
    ) {
        this.root = root;
        this.button = button;
        this.seekBar = seekBar;
        this.elapsed = elapsed;
        this.duration = duration;
    }

    /**
     * Looks up each view of {@link R.layout#seek_bar_player} by id; throws NullPointerException
     * naming the first one that is absent.
     */
    @NonNull
    public static SeekBarPlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the throw after the block names the one that
        // failed.
        int id;
        // A break out of this labelled block skips the return and reaches the throw.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.elapsed;
            TextView elapsed = ViewBindings.findChildViewById(rootView, id);
            if (elapsed == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout.
            return new SeekBarPlayerBinding((ConstraintLayout) rootView, button, seekBar, elapsed,
                    duration);
        }
        // Example: button and seekBar are found but elapsed is missing, so id stays R.id.elapsed
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
