package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout, two labels and a second nested ConstraintLayout panel; all
 * fields are final.
 */
public final class TwoLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final TextView secondLabel;

    public TwoLabelBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView firstLabel,
                           @NonNull ConstraintLayout secondPanel,
                           @NonNull TextView secondLabel) {
        // firstLabel and secondLabel share a type, so swapping those arguments compiles unnoticed.
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondPanel = secondPanel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
