/*
 * Inflates a LinearLayout holding two includes, a refresh-list section and a footer toolbar
 * container, and binds both. The refresh section is bound in place: inflate looks up its children
 * under the include's view and builds a DefaultFaultListBinding directly. The footer goes through
 * ToolbarContainerBinding.bind. Two labeled blocks split the failures: a missing child of the
 * refresh include throws from the inner block, and a missing include throws from the outer one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class RefreshListBinding4 implements ViewBinding {

    @NonNull
    public final DefaultFaultListBinding refreshBinding;

    @NonNull
    public final ToolbarContainerBinding footerBinding;

    @NonNull
    public final LinearLayout rootLayout;

    public RefreshListBinding4(
            @NonNull LinearLayout rootLayout,
            @NonNull DefaultFaultListBinding refreshBinding,
            @NonNull ToolbarContainerBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.refreshBinding = refreshBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }

    /**
     * Parent only shapes layout params during inflation; the root is never added to it, so callers
     * attach getRoot themselves.
     */
    public static @NonNull
    RefreshListBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
        int id;
        missingId:
        {
            // Searched from root. The six children checked next are searched from this include
            // view, not from root.
            View refreshBinding = ViewBindings.findChildViewById(root, R.id.refresh_binding);
            if (refreshBinding != null) {
                // The included layout is bound in place; a missing child is reported from its own view
                int innerId;
                missingInnerId:
                {
                    // The inner checks run list head, recycler, container, progress bar, swipe
                    // layout, then fault view. The first null sets innerId and breaks.
                    ListHead listHead = ViewBindings.findChildViewById(refreshBinding, R.id.list_head);
                    if (listHead == null) {
                        innerId = R.id.list_head;
                        break missingInnerId;
                    }
                    RecyclerView recyclerView = ViewBindings.findChildViewById(refreshBinding, R.id.recycler_view);
                    if (recyclerView == null) {
                        innerId = R.id.recycler_view;
                        break missingInnerId;
                    }
                    LinearLayout listContainer = ViewBindings.findChildViewById(refreshBinding, R.id.list_container);
                    if (listContainer == null) {
                        innerId = R.id.list_container;
                        break missingInnerId;
                    }
                    ProgressBar progressBar = ViewBindings.findChildViewById(refreshBinding, R.id.progress_bar);
                    if (progressBar == null) {
                        innerId = R.id.progress_bar;
                        break missingInnerId;
                    }
                    SwipeRefreshLayout swipeRefreshLayout =
                            ViewBindings.findChildViewById(refreshBinding, R.id.swipe_refresh_layout);
                    if (swipeRefreshLayout == null) {
                        innerId = R.id.swipe_refresh_layout;
                        break missingInnerId;
                    }
                    DefaultFault faultView = ViewBindings.findChildViewById(refreshBinding, R.id.default_fault);
                    if (faultView == null) {
                        innerId = R.id.default_fault;
                        break missingInnerId;
                    }
                    // Built only after all six inner checks pass; the cast expects the include's
                    // root to be a FrameLayout.
                    DefaultFaultListBinding binding_refreshBinding = new DefaultFaultListBinding(
                            (FrameLayout) refreshBinding, recyclerView, listContainer, progressBar,
                            swipeRefreshLayout, faultView);
                    // Looked up only after the whole refresh include checks out. A layout missing
                    // views in both therefore reports the refresh include's child first.
                    View footerBinding = ViewBindings.findChildViewById(root, R.id.footer_binding);
                    if (footerBinding != null) {
                        ToolbarContainerBinding binding_footerBinding = ToolbarContainerBinding.bind(footerBinding);
                        return new RefreshListBinding4((LinearLayout) root, binding_refreshBinding,
                                binding_footerBinding);
                    }
                    // Leaves through the outer label, skipping the inner throw and reaching the
                    // outer one with the footer's id.
                    id = R.id.footer_binding;
                    break missingId;
                }
                // Resolved through the include's resources. For example, a missing progress_bar
                // yields its name here and this throw fires, never the outer one.
                String missingName = refreshBinding.getResources().getResourceName(innerId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
            // Reached by falling through when the refresh include itself is absent.
            id = R.id.refresh_binding;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
