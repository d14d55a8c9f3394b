/*
 * Shows a two-page timeline feed in a pager below a collapsing app bar, all inside a
 * swipe-to-refresh layout. onCreateView binds the views by hand. onViewCreated then wires the
 * offset listener, the refresh callback, the page adapter and the tab mediator, and attaches the
 * injected presenter last. The presenter-facing methods toggle the post-feed slot in the toolbar
 * and move the pager between its two pages. The app-bar offset decides whether pull-to-refresh is
 * allowed, and onReloadRequested undoes the presenter attach and the listener registration.
 */
package com.lorvinix.lorvinix.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.account.ui.BaseNavigationFragment
import app.account.ui.HiltFragmentWithTracking
import app.account.ui.LoadingView
import app.activity2.InitFunction
import app.adapter.FragmentTab
import app.callbacks.DispatchingResultCallback
import app.callbacks.TaggedCallback
import app.core.SessionManager
import app.pages.ShownFragment
import app.presenter2.RefreshListener
import app.support.AppBarOffsetListener
import app.ui.DelegatingCallback
import app.ui.EditCallback
import app.ui.Refreshable
import app.ui.listener2.ReloadListener
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ProviderFunction
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentTimelineFeedBinding
import app.binding.TabsBinding
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimelineFeedFragment : HiltFragmentWithTracking(),
    LoadingView,
    Refreshable,
    EditCallback,
    ReloadListener {

    @Inject lateinit var presenter: RefreshListener

    @Inject
    lateinit var currentUserManager: SessionManager

    /**
     * Starts false and is changed only by offsetListener, so it reads false until the app bar
     * first reports an offset.
     */
    private var appBarExpanded = false
    override fun isAppBarExpanded(): Boolean = appBarExpanded

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DelegatingCallback(this, 2)
    )

    override fun getScreenName(): String = "Timeline feed"

    /**
     * Assigned in onViewCreated. onPageShown and showEmpty read it, so calling either of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pageAdapter: FragmentTab
    override fun onPageShown() {
        // Forwards the call to every cached page that implements ShownFragment, then reopens the
        // app bar.
        for (fragment in pageAdapter.fragmentCache.values) {
            (fragment as? ShownFragment)?.onPageShown()
        }

        binding.appBar.setExpanded(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_timeline_feed, container, false)
        // Binds the views by hand; a missing required view ends in a NullPointerException naming its id
        var missingId = R.id.appBar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBar)
        if (appBar != null) {
            // The layout root is itself the refresh layout, so it is passed to the binding both as
            // the root and as refreshLayout.
            val refreshLayout = view as SVSwipeRefreshLayout
            missingId = R.id.timelineSession
            val timelineSession = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.timelineSession)
            if (timelineSession != null) {
                missingId = R.id.toolbarSlot
                val toolbarSlot = ViewBindings.findChildViewById<View>(view, R.id.toolbarSlot)
                if (toolbarSlot != null) {
                    // Views inside toolbarSlot are tracked with a separate id and reported through
                    // the slot's own resources.
                    var missingSlotId = R.id.avatarImage
                    val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(toolbarSlot, R.id.avatarImage)
                    if (avatarImage != null) {
                        missingSlotId = R.id.postFeedSession
                        val postFeedSession = ViewBindings.findChildViewById<LinearLayout>(toolbarSlot, R.id.postFeedSession)
                        if (postFeedSession != null) {
                            missingSlotId = R.id.tabLayout
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(toolbarSlot, R.id.tabLayout)
                            if (tabLayout != null) {
                                val slotBinding = TabsBinding(toolbarSlot as LinearLayout, avatarImage, postFeedSession, tabLayout)
                                val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager)
                                if (pager != null) {
                                    binding = FragmentTimelineFeedBinding(
                                        refreshLayout, appBar, refreshLayout, timelineSession, slotBinding, pager
                                    )
                                    return binding.root
                                }
                                // The pager is the last lookup, so its failure is reported
                                // directly rather than through missingId.
                                val pagerResourceName = view.resources.getResourceName(R.id.pager)
                                throw NullPointerException("Missing required view with ID: $pagerResourceName")
                            }
                        }
                    }
                    val slotResourceName = toolbarSlot.resources.getResourceName(missingSlotId)
                    throw NullPointerException("Missing required view with ID: $slotResourceName")
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding was set in onCreateView, which runs before this. offsetListener is already
        // initialised because property initializers run at construction.
        binding.appBar.addOnOffsetChangedListener(offsetListener)

        binding.refreshLayout.setOnRefreshListener(DispatchingResultCallback(this, 2))

        applyStatusBarPadding(baseActivity, binding.timelineSession)

        // The map has two entries, keyed 0 and 1. showRetry and hideEmpty select pager items 1 and
        // 0.
        pageAdapter = FragmentTab(
            childFragmentManager,
            lifecycle,
            mapOf(
                0 to InitFunction(2),
                1 to ProviderFunction(1)
            ) as Map<Int, () -> BaseNavigationFragment>
        )

        binding.pager.adapter = pageAdapter
        // Swiping between pages is off, so pages change only through code or through the tab row
        // that the mediator links to the pager.
        binding.pager.isUserInputEnabled = false

        val tabLayout = binding.toolbarSlot.tabLayout
        TabLayoutMediator(tabLayout, binding.pager, TaggedCallback(this, 5)).attach()

        // Attached only after the views and adapter are set up. onReloadRequested pairs it with
        // onDetach.
        presenter.onAttach()
    }

    override fun refresh() {
        // Only ends the refresh spinner; it starts no load itself.
        binding.refreshLayout.isRefreshing = false
    }

    private val offsetListener = object : AppBarOffsetListener() {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
            super.onOffsetChanged(appBarLayout, i)
            // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, so
            // pull-to-refresh works only with the bar fully open. For example, i = -40 disables
            // refresh and marks the bar as not expanded.
            binding.refreshLayout.isEnabled = i == 0
            appBarExpanded = i == 0
        }
    }

    override fun setRefreshing(loading: Boolean) {
        // Passes the loading flag to the post-feed slot's visibility helper. It then reloads the
        // avatar from the current user's profile image on every call.
        binding.toolbarSlot.postFeedSession.setVisibleState(
            loading
        )
        binding.toolbarSlot.avatarImage.setImageURI(currentUserManager.getCurrentUser()?.profile?.image)
    }

    override fun onFragmentStart() = Unit

    override fun onReloadRequested() {
        // Reverses the presenter attach and offset listener from onViewCreated, then removes every
        // child view from the refresh layout.
        presenter.onDetach()
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        binding.refreshLayout.removeAllViews()
    }

    override fun showPostFeedSession() {
        binding.toolbarSlot.postFeedSession.setVisible()
    }

    override fun hideProgressBar() {
        binding.toolbarSlot.postFeedSession.setGone()
    }

    override fun showRetry() {
        // Smooth-scrolls the pager to its second item, index 1.
        binding.pager.setCurrentItem(1, true)
    }

    override fun hideRetry() {
        // Only installs a click listener on the post-feed slot and changes no visibility.
        binding.toolbarSlot.postFeedSession.setOnClickListener(ActionClickListener(this, 9))
    }

    override fun showEmpty() {
        pageAdapter.refreshFragments()
    }

    override fun hideEmpty() {
        // Smooth-scrolls the pager back to its first item, index 0.
        binding.pager.setCurrentItem(0, true)
    }

    override fun switchToSecondTab() {
        // Moves to item 1 first, so the following onPageShown notifies the pages and reopens the
        // app bar after the switch.
        showRetry()
        onPageShown()
    }

    /**
     * A child feed's "see more" lands here: the timeline moves on to its second tab.
     */
    override fun onEditComplete() {
        switchToSecondTab()
    }

    /**
     * Assigned once in onCreateView, and every other method reaches the views through it.
     */
    var binding: FragmentTimelineFeedBinding by LifecycleAwareViewBinding(this)

    companion object
}
