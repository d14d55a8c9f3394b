package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ToolbarContainerBinding extends BottomBarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ToolbarBinding2 includedBinding;

    /** The same views under the names that other callers read. */
    @NonNull
    public final ToolbarBinding2 toolbar;

    /** includedBinding, under the name the edit forms read. */
    @NonNull
    public final ToolbarBinding2 toolbarBinding;

    /** includedBinding, under the name the SMS verify screen reads. */
    @NonNull
    public final ToolbarBinding2 toolbarContainer;

    /** The root view, under the name its callers read. */
    @NonNull
    public final View rootLayout;

    /** includedBinding, under the name the recommend list reads. */
    @NonNull
    public final ToolbarBinding2 pageContent;

    public ToolbarContainerBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ToolbarBinding2 includedBinding) {
        super(includedBinding);
        this.rootView = rootView;
        this.includedBinding = includedBinding;
        this.toolbar = this.includedBinding;
        this.toolbarBinding = includedBinding;
        this.toolbarContainer = includedBinding;
        this.rootLayout = rootView;
        this.pageContent = includedBinding;
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        // Searches only rootView's descendants, so a layout without this ID fails here at bind
        // time rather than on first use.
        View include = ViewBindings.findChildViewById(rootView, R.id.include);
        if (include == null) {
            // Turns the numeric ID into its resource name so the exception message names the
            // missing view.
            String missingId = rootView.getResources().getResourceName(R.id.include);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Include substitution: bind the included layout
        ToolbarBinding2 toolbar = ToolbarBinding2.bind(include);

        return new ToolbarContainerBinding((RelativeLayout) rootView, toolbar);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
