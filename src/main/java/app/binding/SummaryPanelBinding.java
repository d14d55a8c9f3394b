/*
 * Holds a constraint layout panel with a status toggle button and four summary views, storing each
 * reference from the constructor and returning the panel from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.StatusToggleButton;
import com.lorvinix.lorvinix.view.widget.SummaryView;

public final class SummaryPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final StatusToggleButton toggleButton;
    /**
     * The four summaries share one type, so argument order alone decides which view becomes first
     * through fourth; passing them in another order compiles but gives the names to other views.
     */
    @NonNull
    public final SummaryView summaryFirst;
    @NonNull
    public final SummaryView summarySecond;
    @NonNull
    public final SummaryView summaryThird;
    @NonNull
    public final SummaryView summaryFourth;

    public SummaryPanelBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull StatusToggleButton toggleButton,
                               @NonNull SummaryView summaryFirst,
                               @NonNull SummaryView summarySecond,
                               @NonNull SummaryView summaryThird,
                               @NonNull SummaryView summaryFourth) {
        this.rootLayout = rootLayout;
        this.toggleButton = toggleButton;
        this.summaryFirst = summaryFirst;
        this.summarySecond = summarySecond;
        this.summaryThird = summaryThird;
        this.summaryFourth = summaryFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
