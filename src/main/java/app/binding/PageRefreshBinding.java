/*
 * Gathers the views of a page built from a swipe-refresh root, an app bar with a background photo,
 * a scrolling body, a footer and a user row, together with the bindings of several included
 * layouts. Nothing is inflated or searched for here. A caller supplies every view and nested
 * binding, and the constructor stores each one in its field unchanged. getRoot returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListUser;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;

public final class PageRefreshBinding implements ViewBinding {

    @NonNull
    public final SVSwipeRefreshLayout rootView;

    @NonNull

    public final SimpleDraweeView bgPhoto;

    @NonNull

    public final View bgPhotoOverlay;

    /**
     * body, footerView, emptyContainer, headerView and headerTitle are bindings of other layouts
     * rather than views. Their own views are reached through the fields of those bindings.
     */
    @NonNull

    public final DetailBodyBinding body;

    @NonNull

    public final NestedScrollView bodyScroll;

    @NonNull

    public final AppBarLayout bodyView;

    @NonNull

    public final CoordinatorLayout coordinatorLayout;

    @NonNull

    public final LinearLayout footer;

    @NonNull

    public final StatsBinding footerView;

    /**
     * swipeRefresh has the same type as rootView but is a separate constructor argument, so
     * whether they are the same view depends on what the caller passes.
     */
    @NonNull

    public final SVSwipeRefreshLayout swipeRefresh;

    @NonNull

    public final EmptyStateBinding3 emptyContainer;

    @NonNull

    public final LinearLayout headerAction;


    @NonNull

    public final ListHeadBinding3 headerView;

    @NonNull

    public final TitleTextBinding headerTitle;

    @NonNull

    public final MaterialToolbar toolbar;

    @NonNull

    public final SimpleDraweeView userAvatar;

    @NonNull

    public final TextView userName;

    @NonNull

    public final ListUser userBox;

    @NonNull

    public final MaterialButton userFollowBtn;


    /**
     * The argument order matches the field order, and every argument is stored as given. A caller
     * that swaps two arguments of the same type, such as the two SimpleDraweeView ones, gets no
     * error.
     */
    public PageRefreshBinding(@NonNull SVSwipeRefreshLayout rootView, @NonNull SimpleDraweeView bgPhoto, @NonNull View bgPhotoOverlay, @NonNull DetailBodyBinding body, @NonNull NestedScrollView bodyScroll, @NonNull AppBarLayout bodyView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout footer, @NonNull StatsBinding footerView, @NonNull SVSwipeRefreshLayout swipeRefresh, @NonNull EmptyStateBinding3 emptyContainer, @NonNull LinearLayout headerAction, @NonNull ListHeadBinding3 headerView, @NonNull TitleTextBinding headerTitle, @NonNull MaterialToolbar toolbar, @NonNull SimpleDraweeView userAvatar, @NonNull TextView userName, @NonNull ListUser userBox, @NonNull MaterialButton userFollowBtn) {

        this.rootView = rootView;

        this.bgPhoto = bgPhoto;

        this.bgPhotoOverlay = bgPhotoOverlay;

        this.body = body;

        this.bodyScroll = bodyScroll;

        this.bodyView = bodyView;

        this.coordinatorLayout = coordinatorLayout;

        this.footer = footer;

        this.footerView = footerView;

        this.swipeRefresh = swipeRefresh;

        this.emptyContainer = emptyContainer;

        this.headerAction = headerAction;

        this.headerView = headerView;

        this.headerTitle = headerTitle;

        this.toolbar = toolbar;

        this.userAvatar = userAvatar;

        this.userName = userName;

        this.userBox = userBox;

        this.userFollowBtn = userFollowBtn;
    }



    @Override

    @NonNull

    public final View getRoot() {

        return rootView;
    }

}
