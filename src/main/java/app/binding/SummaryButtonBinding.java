/*
 * Holds a constraint layout root with one action button and two summary views; the constructor
 * stores the four references and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.SummaryView;

public final class SummaryButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    /**
     * Both summaries share one type, so only the constructor's argument order decides which view
     * each name drives.
     */
    @NonNull
    public final SummaryView summaryFirst;
    @NonNull
    public final SummaryView summarySecond;

    public SummaryButtonBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull MaterialButton actionButton,
                                @NonNull SummaryView summaryFirst,
                                @NonNull SummaryView summarySecond) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.summaryFirst = summaryFirst;
        this.summarySecond = summarySecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
