/*
 * Binds a linear section of a header and a body, both included layouts with their own bindings.
 * bind looks up the body container by listView and binds it as RecyclerProgressBinding2, then the
 * header by sectionHeaderView as ListHeadButtonBinding2. A missing container throws naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ProfileSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerProgressBinding2 bodySection;
    @NonNull
    public final ListHeadButtonBinding2 headerSection;

    public ProfileSectionBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull RecyclerProgressBinding2 bodySection,
                                 @NonNull ListHeadButtonBinding2 headerSection) {
        this.rootLayout = rootLayout;
        this.bodySection = bodySection;
        this.headerSection = headerSection;
    }

    @NonNull
    public static ProfileSectionBinding bind(@NonNull View rootView) {
        int id = R.id.listView;
        View bodyView = ViewBindings.findChildViewById(rootView, id);
        if (bodyView != null) {
            // The body is bound before the header is looked up, so an error inside the body's
            // binding comes first.
            RecyclerProgressBinding2 bodySection = RecyclerProgressBinding2.bind(bodyView);
            id = R.id.sectionHeaderView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                ListHeadButtonBinding2 headerSection = ListHeadButtonBinding2.bind(headerView);
                // Reached only when both containers were found; the root must be a LinearLayout or
                // the cast throws ClassCastException.
                return new ProfileSectionBinding((LinearLayout) rootView, bodySection, headerSection);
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
