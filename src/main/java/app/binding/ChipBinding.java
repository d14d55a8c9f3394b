/*
 * Wraps one Chip inflated from the chip layout; inflate passes that single view as both rootView
 * and chip, and the constructor then copies those two into firstChip and secondChip.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lorvinix.lorvinix.R;

public final class ChipBinding implements ViewBinding {

    @NonNull
    public final Chip rootView;

    @NonNull
    public final Chip chip;

    /** The same view under the name its callers read. */
    @NonNull
    public final Chip firstChip;

    /** The same view under the name its callers read. */
    @NonNull
    public final Chip secondChip;

    public ChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
        this.firstChip = this.rootView;
        this.secondChip = this.chip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing false keeps the chip out of parent, while a non-null parent still supplies its
        // layout params; the result must be a Chip or the cast below throws ClassCastException.
        View view = inflater.inflate(R.layout.chip, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        Chip root = (Chip) view;
        return new ChipBinding(root, root);
    }

}
