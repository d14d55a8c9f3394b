/*
 * Binds a linear section made of a header and a horizontal list, each an included layout with its
 * own binding. bind finds the list container first and binds it with HorizontalListBinding.bind,
 * then does the same for the header with ListHeadButtonBinding2.bind. The constructor then lifts
 * the header's moreBtn into moreButton.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class HorizontalSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final HorizontalListBinding listSection;
    @NonNull
    public final ListHeadButtonBinding2 headerSection;

    /** The header's more button, under the name that other callers read. */
    @NonNull
    public final MaterialButton moreButton;

    public HorizontalSectionBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull HorizontalListBinding listSection,
                                    @NonNull ListHeadButtonBinding2 headerSection) {
        this.rootLayout = rootLayout;
        this.listSection = listSection;
        this.headerSection = headerSection;
        // Read from the header binding at construction, so headerSection must already be bound;
        // moreButton is the same object as headerSection.moreBtn.
        this.moreButton = headerSection.moreBtn;
    }

    @NonNull
    public static HorizontalSectionBinding bind(@NonNull View rootView) {
        int id = R.id.listView;
        View listView = ViewBindings.findChildViewById(rootView, id);
        if (listView != null) {
            // Binding the list before the header is looked up means a view missing inside the list
            // throws from HorizontalListBinding.bind, naming that inner id, before the header is
            // checked.
            HorizontalListBinding listSection = HorizontalListBinding.bind(listView);
            id = R.id.sectionHeaderView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                ListHeadButtonBinding2 headerSection = ListHeadButtonBinding2.bind(headerView);
                return new HorizontalSectionBinding((LinearLayout) rootView, listSection, headerSection);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
