/*
 * Binds the swipe_refresh_header layout, whose root is an SVSwipeRefreshLayout wrapping an app
 * bar, a coordinator, image, progress and text views, and four included layouts. inflate creates
 * the tree and passes it to bind, which looks up each view by id in a fixed order. For each
 * included layout, bind builds a nested binding from the found view, and it throws naming the
 * first missing id. The constructor stores every reference and then fills four alias fields, so
 * several views are reachable under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.SvUserMax;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SwipeRefreshHeaderBinding implements ViewBinding {

    @NonNull
    public final SVSwipeRefreshLayout root;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This is the binding of the included toolbar panel, not a view; its inner views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final StudioStatsBinding toolbarPanel;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton moreButton;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final GridBinding listContent;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final DefaultFault emptyView;

    @NonNull
    public final ConstraintLinearBinding emptyState;

    @NonNull
    public final TwoPaneBinding loadingState;

    /**
     * Holds the root itself, since bind passes rootView for both root and swipeRefresh; no
     * separate view is looked up for it.
     */
    @NonNull
    public final SVSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView textView;

    @NonNull
    public final SvUserMax userMax;

    /** The same views under the names that other callers read. */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DefaultFault retry;

    @NonNull
    public final SVSwipeRefreshLayout swipeRefreshLayout;

    public SwipeRefreshHeaderBinding(@NonNull SVSwipeRefreshLayout root, @NonNull AppBarLayout appBar, @NonNull StudioStatsBinding toolbarPanel, @NonNull ImageButton backButton, @NonNull ImageButton moreButton, @NonNull CoordinatorLayout coordinator, @NonNull GridBinding listContent, @NonNull ImageView imageView, @NonNull ProgressBar progress, @NonNull DefaultFault emptyView, @NonNull ConstraintLinearBinding emptyState, @NonNull TwoPaneBinding loadingState, @NonNull SVSwipeRefreshLayout swipeRefresh, @NonNull TextView textView, @NonNull SvUserMax userMax) {
        this.root = root;
        this.appBar = appBar;
        this.toolbarPanel = toolbarPanel;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.coordinator = coordinator;
        this.listContent = listContent;
        this.imageView = imageView;
        this.progress = progress;
        this.emptyView = emptyView;
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.swipeRefresh = swipeRefresh;
        this.textView = textView;
        this.userMax = userMax;
        // The four aliases copy references, so coordinatorLayout, progressBar, retry and
        // swipeRefreshLayout point at the same views as coordinator, progress, emptyView and
        // swipeRefresh; swipeRefreshLayout is therefore also the root.
        this.coordinatorLayout = this.coordinator;
        this.progressBar = this.progress;
        this.retry = this.emptyView;
        this.swipeRefreshLayout = this.swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
     */
    @NonNull
    public static SwipeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params for root; addView below
        // attaches it when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.swipe_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static SwipeRefreshHeaderBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break the message names the view that was
        // missing; for example, it names R.id.progress if every view up to imageView was found.
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbarPanel;
            // Found as a plain View, because the nested binding resolves the include's inner
            // views; only the include's presence is checked here.
            View toolbarPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPanel == null) {
                break missingId;
            }
            // The nested bind runs before backButton is looked up, so an exception from it
            // surfaces before any later id in this method is checked.
            StudioStatsBinding binding_toolbarPanel = StudioStatsBinding.bind(toolbarPanel);

            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.moreButton;
            ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.listContent;
            View listContent = ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }
            // listContent is bound the same way, as a GridBinding over the found view.
            GridBinding binding_listContent = GridBinding.bind(listContent);

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.emptyView;
            // emptyView must be a DefaultFault; the constructor exposes it again as retry.
            DefaultFault emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            // emptyState and loadingState are both included layouts, bound in turn through
            // ConstraintLinearBinding and TwoPaneBinding.
            ConstraintLinearBinding binding_emptyState = ConstraintLinearBinding.bind(emptyState);

            id = R.id.loadingState;
            View loadingState = ViewBindings.findChildViewById(rootView, id);
            if (loadingState == null) {
                break missingId;
            }
            TwoPaneBinding binding_loadingState = TwoPaneBinding.bind(loadingState);

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.userMax;
            SvUserMax userMax = ViewBindings.findChildViewById(rootView, id);
            if (userMax == null) {
                break missingId;
            }

            // rootView is cast twice, once as root and once as swipeRefresh, so the cast requires
            // an SVSwipeRefreshLayout root, and both fields name the same view.
            return new SwipeRefreshHeaderBinding((SVSwipeRefreshLayout) rootView, appBar,
                    binding_toolbarPanel, backButton, moreButton, coordinator, binding_listContent, imageView,
                    progress, emptyView, binding_emptyState, binding_loadingState,
                    (SVSwipeRefreshLayout) rootView, textView, userMax);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
