/*
 * Binds a ConstraintLayout with a first label, a second panel and a second label. The views come
 * either directly from the caller or through bind, which looks each one up by id. everyoneHint and
 * topFollowerExclusiveHint are aliases of firstLabel and secondLabel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class TwoLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final TextView secondLabel;

    /** The same views under the names that other callers read. */
    @NonNull
    public final TextView everyoneHint;

    @NonNull
    public final TextView topFollowerExclusiveHint;

    public TwoLabelBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView firstLabel,
                           @NonNull ConstraintLayout secondPanel,
                           @NonNull TextView secondLabel) {
        this.rootView = rootView;
        this.firstLabel = firstLabel;
        this.secondPanel = secondPanel;
        this.secondLabel = secondLabel;
        // Reading this.firstLabel after its assignment gives the parameter's reference, so the
        // aliases must stay after the fields they copy.
        this.everyoneHint = this.firstLabel;
        this.topFollowerExclusiveHint = this.secondLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            id = R.id.firstLabel;
            // findChildViewById searches the descendants of rootView, so secondLabel is found
            // whether or not it lies inside secondPanel.
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondPanel;
            ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            return new TwoLabelBinding((ConstraintLayout) rootView, firstLabel, secondPanel, secondLabel);
        }
        // For example, if secondPanel is missing, id is still R.id.secondPanel and the third
        // lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
