/*
 * Builds the studio home screen: it inflates a view binding, wires the header, cards, refresh and
 * retry controls to click handlers that take this fragment plus an integer code, and hands control
 * to the injected presenter. The overridden view methods then redraw parts of the screen:
 * showStats switches between the progress bar, the content and the retry view, while
 * updateSongFilters and updateChartCounts rebuild two containers of banner and notification rows
 * from nullable values. The navigation methods add pages into the activity's fragment_container or
 * start a web view activity. The order matters: onCreateView assigns the binding, onViewCreated
 * wires the views and only then calls presenter.onAttach, and onDestroyView calls
 * presenter.onDetach.
 */
package app.studio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.lorvinix.lorvinix.R
import app.binding.SwipeRefreshHeaderBinding as FragmentStudioHomeBinding
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import app.account.ui.DelegatingAction
import app.callbacks.ViewClickHandler
import app.callbacks.DispatchingResultCallback
import app.callbacks.ViewClickHandler2
import app.common.callback.CallbackDispatcher
import app.playlist.edit.MultiActionTask
import app.studio.fans.LordeRioApplicationsFragment
import app.studio.fans.FansManagementFragment
import app.studio2.StudioMusicFragment
import app.fragment.support.StudioInteractionFragment2
import app.ui.ConditionalCallback
import app.ui.anim.ActionBannerView
import app.ui.anim.NotificationView
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.SwitchingClickListener
import app.ui.listeners.ViewClickListener
import app.ui.listener2.ReloadListener
import app.userinfo.UserInfoContract
import app.util.SongFilter
import app.util.addFragment
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setInvisible
import app.util.setMarginsDp
import app.util.setVisible
import app.util.setVisibleState
import app.view.StudioProfitFragment
import app.view.StudioProfitFragment.Companion.StudioProfitTab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.support.LoadState

/**
 * Hilt injects the presenter field before any of the view callbacks below use it.
 */
@AndroidEntryPoint
class StudioHomeFragment : DialogHiltFragment(), ManageView, ReloadListener {

    /**
     * Attached at the end of onViewCreated and detached in onDestroyView, so its work lines up
     * with the life of the view.
     */
    @Inject
    lateinit var presenter: UserInfoContract

    /**
     * A single instance is kept in a field so that onReloadRequested can remove the same reference
     * that onViewCreated added.
     */
    private val offsetChangedListener = AppBarOffsetListener(this)

    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires; results go to CallbackDispatcher
     * with code 11.
     */
    internal val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 11)
    )
    /**
     * Assigned in onCreateView, so every binding access must come after that call.
     */
    internal var binding by LifecycleAwareViewBinding<FragmentStudioHomeBinding>(this)

    override fun setRefreshEnabled(enabled: Boolean) {
        // The loadingState panel holds the notification rows that updateChartCounts adds.
        binding.loadingState.root.setVisibleState(enabled)
    }

    override fun showUserInfo(user: User) {
        binding.userMax.bindUser(user, preferenceManager.currentLanguage())
    }

    override fun showCounts(supporters: Int, followers: Int, plays: Int) {
        // Counts are shown as plain decimal strings with no grouping, so 1500 appears as "1500".
        binding.toolbarPanel.firstCount.text = supporters.toString()
        binding.toolbarPanel.secondCount.text = followers.toString()
        binding.toolbarPanel.thirdCount.text = plays.toString()
    }

    override fun refreshContent() {
        // showEmptyState and showNetworkError also replace cardTwo's listener, each with a
        // different handler, so whichever of the three runs last decides what a tap does.
        binding.listContent.cardTwo.setOnClickListener(
            ViewClickHandler(this, 16)
        )
    }

    override fun getScreenName() = "Studio home"

    override fun onFragmentStart() {
    }

    override fun setLorderioVisible(visible: Boolean) {
        // The emptyState panel holds the banners that updateSongFilters adds.
        binding.emptyState.root.setVisibleState(visible)
    }

    private fun addAlertView(alertView: ActionBannerView) {
        // Each banner fills the container's width and gets a 10dp top margin, so banners stack
        // vertically in the order they are added.
        alertView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        alertView.setMarginsDp(top = 10f)
        binding.emptyState.linearContainer.addView(alertView)
    }

    private fun addNotificationView(
        @DrawableRes iconRes: Int,
        titleText: String,
        contentText: String,
        clickAction: () -> Unit
    ) {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val notificationView = NotificationView(baseActivity)
        notificationView.layoutParams = lp
        notificationView.setMarginsDp(top = 10f)
        notificationView.bind(iconRes, titleText, contentText)
        // The click action is wrapped in ConditionalCallback with code 1 rather than attached
        // directly.
        notificationView.setOnNotificationClickListener(ConditionalCallback(1, clickAction))
        // Rows go into loadingState.contentLayout, which updateChartCounts empties before it adds
        // new rows.
        binding.loadingState.contentLayout.addView(notificationView)
    }

    override fun showEmptyState() {
        binding.listContent.cardTwo.setOnClickListener(
            ClickDispatcher(this,17)
        )
    }

    internal fun openHybridWebView(url : String) {
        // Launched with startActivity rather than startActivityLauncher, so no result comes back
        // to this fragment.
        val intent = Intent(activity, HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
        intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
        startActivity(intent)
    }

    override fun onReloadRequested() {
        // Removal finds the listener by reference, which is why the same field instance was added
        // in onViewCreated.
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
    }

    internal fun openProfitsPage(openTab: StudioProfitTab?) {
        val profitsPage = StudioProfitFragment()

        // The tab is stored by its ordinal, so reordering StudioProfitTab changes which page
        // opens; a null tab leaves arguments unset.
        openTab?.let { profitsPage.arguments = bundleOf("key_initial_page" to openTab.ordinal) }

        addFragment(baseActivity, R.id.fragment_container, profitsPage)
    }

    internal fun openFeaturePage() {
        addFragment(baseActivity, R.id.fragment_container, StudioInteractionFragment2())
    }

    override fun showStats(state: LoadState) {
        // Invisible rather than gone keeps the content's layout space while loading; states not
        // listed leave the views unchanged.
        when (state) {
            LoadState.PREPAREING -> {
                binding.coordinatorLayout.setInvisible()
                binding.progressBar.setVisible()
                binding.retry.setGone()
            }
            LoadState.FETCHED -> {
                // The retry view is not touched here; PREPAREING is the branch that hides it.
                binding.coordinatorLayout.setVisible()
                binding.progressBar.setGone()
            }
            LoadState.ERROR -> {
                binding.coordinatorLayout.setInvisible()
                binding.progressBar.setGone()
                binding.retry.setVisible()
                // A new retry listener is attached on every ERROR state.
                binding.retry.setOnRetryButtonClickListener(ManageClickListener(this, 1))
            }
            else -> Unit
        }
    }

    internal fun openFilterPage(filterType: SongFilter) {
        val page = StudioMusicFragment()
        val args: Bundle = Bundle()
        // putSerializable requires SongFilter to be Serializable for the page to read it back
        // under "filterType".
        args.putSerializable("filterType", filterType)
        page.arguments = args

        addFragment(baseActivity, R.id.fragment_container, page)
    }

    override fun showNetworkError() {
        binding.listContent.cardTwo.setOnClickListener(
            ManageClickListener(this, 0)
        )
    }

    companion object {
        // Target read from the "navigation_event" argument by its ordinal
        enum class NavigationEvent {
            OPEN_FANS_MANAGEMENT,
            OPEN_FANS_APPLICATION,
            OPEN_PROFITS_WITH_MERCH_TAB,
            /**
             * Callers send the ordinal, so adding constants or changing their order changes which
             * page a given number opens.
             */
            OPEN_FEATURE_SONGS_CONFIRMATION,
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipping this on restore keeps a recreated fragment from adding the child page a second
        // time, since the fragment manager restores pages that were already added.
        if (savedInstanceState == null) arguments?.let {
            // getInt returns 0 when the key is absent, so an arguments bundle without
            // "navigation_event" opens fans management; a value outside the enum's range throws.
            // This runs on first creation whenever arguments are non-null.
            when(NavigationEvent.values()[it.getInt("navigation_event")]) {
                NavigationEvent.OPEN_FANS_MANAGEMENT -> {
                    // Added into the activity's container on top of this screen, not into a child
                    // container.
                    addFragment(baseActivity, R.id.fragment_container, FansManagementFragment())
                }
                NavigationEvent.OPEN_FANS_APPLICATION -> {
                    addFragment(baseActivity, R.id.fragment_container, LordeRioApplicationsFragment())
                }
                NavigationEvent.OPEN_PROFITS_WITH_MERCH_TAB -> {
                    openProfitsPage(StudioProfitTab.Merch)
                }
                NavigationEvent.OPEN_FEATURE_SONGS_CONFIRMATION -> {
                    // Opened through openHybridWebView, so URL interception is turned off for this
                    // page too.
                    openHybridWebView("https://www.music-platform.example/music/manage/feature_songs/")
                }
            }
        }
    }

    /**
     * The binding is inflated with attachToParent false and stored before its root is returned, so
     * onViewCreated can read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentStudioHomeBinding.inflate(
            inflater,
            container,
            false
        )
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar padding goes on the swipe refresh layout so the content starts below the
        // status bar.
        applyStatusBarPadding(baseActivity, binding.swipeRefreshLayout)

        binding.swipeRefreshLayout.setOnRefreshListener(
            DispatchingResultCallback(this, 8)
        )
        // The swipe layout gets this fragment's child fragment manager for its own use.
        binding.swipeRefreshLayout.rootChildFragmentManager = childFragmentManager

        // Paired with the removal in onReloadRequested.
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
        // cardThree is removed from the grid, so the remaining cards are laid out without it.
        binding.listContent.root.removeView(binding.listContent.cardThree)
        binding.listContent.cardTwo.also { swipeRefreshLayout ->
            swipeRefreshLayout.layoutParams =
                (swipeRefreshLayout.layoutParams as GridLayout.LayoutParams).also {
                    // Start UNDEFINED, span 1 and weight 1.0 let this card stretch across the
                    // column width that is left over.
                    it.columnSpec =
                        GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f)
                }
        }
        // backButton and moreButton both use code 17, but each goes to a different listener class.
        binding.backButton.setOnClickListener(
            ActionClickHandler(this,17)
        )
        binding.moreButton.setOnClickListener(
            SwitchingClickListener(this,17)
        )

        binding.listContent.cardFive.setOnClickListener(
            ViewClickListener(this, 9)
        )
        binding.listContent.cardOne.setOnClickListener(
            ViewClickHandler2(this, ViewClickHandler2.HANDLER_AUDITION)
        )
        binding.listContent.cardFour.setOnClickListener(
            DispatchClickListener(this, 19)
        )
        binding.listContent.cardThree.setOnClickListener(
            ClickDispatcher2(this, 18)
        )
        binding.listContent.cardSix.setOnClickListener(
            ClickActionListener(this, 18)
        )

        // Called last so that every view and listener already exists when the presenter starts.
        presenter.onAttach()
    }

    override fun updateSongFilters(
        isPrice: Boolean?,
        isAccredited: Boolean?,
        totalCount: Int?,
        draftCount: Int?,
        blockAccountCount: Int?,
        featured: Int?,
        requestFeaturing: Int?,
        everLike: Int?
    ) {
        //先移除全部 view
        binding.emptyState.linearContainer.removeAllViews()
        // Only an explicit false adds this banner; null and true both skip it.
        if (isPrice == false) {
            val titleText = getString(R.string.music_manage_add_price_title)
            val detailedContent =
                getString(R.string.music_manage_add_price_title_content)
            // The price banner and the accreditation banner share the same action label.
            val actionText = getString(R.string.label_hint_authorise)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(
                titleText,
                detailedContent,
                null,
                null,
                actionText
            )
            actionBannerView.setOnActionButtonClickListener(
                ManageDialogAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        if (isAccredited == false) {
            val titleText = getString(R.string.title_music_accredited)
            val detailedContent =
                getString(R.string.music_manage_studio_setting_accredit_content)
            val actionText = getString(R.string.label_hint_authorise)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(
                titleText,
                detailedContent,
                null,
                null,
                actionText
            )
            actionBannerView.setOnActionButtonClickListener(
                ManageAccreditedAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        // Only null skips a banner, so a count of 0 still shows one.
        if (totalCount != null) {
            val titleText = getString(R.string.music_manage_total_title)
            // The count fills the shared music_manage_public_content format; for totalCount = 3,
            // isPrice = false and every other value null, two banners appear: the price prompt,
            // then the total with 3.
            val title = getString(R.string.music_manage_public_content, totalCount.toString())
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            // The positions passed to bind differ by banner: count banners pass the formatted text
            // third and null fourth, while the featured-style banners pass the raw number third
            // and a shared content string fourth.
            actionBannerView.bind(titleText, null, title, null, actionText)
            actionBannerView.setOnActionButtonClickListener(
                ManageDashboardAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        if (draftCount != null) {
            val titleText = getString(R.string.music_manage_draft_title)
            val title = getString(R.string.music_manage_public_content, draftCount.toString())
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(titleText, null, title, null, actionText)
            actionBannerView.setOnActionButtonClickListener(
                ManageDraftAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        if (blockAccountCount != null) {
            val titleText = getString(R.string.music_manage_account_title)
            val title =
                getString(R.string.music_manage_public_content, blockAccountCount.toString())
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(titleText, null, title, null, actionText)
            actionBannerView.setOnActionButtonClickListener(
                ManageBlockedAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        if (featured != null) {
            val titleText = getString(R.string.music_manage_featured_title)
            // The number is shown raw, not formatted, next to the music_manage_featured_content
            // text.
            val title = featured.toString()
            val content = getString(R.string.music_manage_featured_content)
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(titleText, null, title, content, actionText)
            actionBannerView.setOnActionButtonClickListener(
                ManageFeatureAction(this,1)
            )
            addAlertView(actionBannerView)
        }
        if (requestFeaturing != null) {
            val titleText = getString(R.string.apply_for_featuring)
            val title = requestFeaturing.toString()
            val content = getString(R.string.music_manage_featured_content)
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(titleText, null, title, content, actionText)
            actionBannerView.setOnActionButtonClickListener(
                { MultiActionTask(this,2)() }
            )
            addAlertView(actionBannerView)
        }
        if (everLike != null) {
            val titleText = getString(R.string.notif_ever_like)
            val title = everLike.toString()
            val content = getString(R.string.music_manage_featured_content)
            val actionText = getString(R.string.label_hint_manage)
            val actionBannerView = ActionBannerView(baseActivity)
            actionBannerView.bind(titleText, null, title, content, actionText)
            actionBannerView.setOnActionButtonClickListener(
                { DelegatingAction(this,2)() }
            )
            addAlertView(actionBannerView)
        }
    }

    /**
     * The rows are not added in parameter order: draftSelectModCount comes first, then ranking,
     * tickets, sales quantity, sales amount and reward songs; each non-null value adds one row.
     */
    override fun updateChartCounts(
        ranking: Int?,
        draftTicketCount: Int?,
        salesQuantity: Int?,
        salesAmount:Int?,
        draftSongRewardCount: Int?,
        draftSelectModCount: Int?,
    ) {
        // Clearing first means repeated calls replace the rows instead of adding duplicates.
        binding.loadingState.contentLayout.removeAllViews()

        if (draftSelectModCount != null) {
            val titleText = getString(R.string.modselect_mod_apply_des)
            // The same Manage*Action classes used for the banners are reused here with code 0
            // instead of 1.
            addNotificationView(
                R.drawable.ic_microphone,
                titleText,
                draftSelectModCount.toString(),
                ManageDialogAction(this,0)
            )
        }

        if (ranking != null) {
            val title = getString(R.string.sales_ranking)
            addNotificationView(
                R.drawable.ic_nowplaying,
                title,
                ranking.toString(),
                ManageAccreditedAction(this,0)
            )
        }

        if (draftTicketCount != null) {
            val titleText = getString(R.string.title_draft_sales_ticket)
            // The ticket count is inserted into the sales_ticket_number format; the other rows
            // show their raw number.
            val content = getString(R.string.sales_ticket_number, draftTicketCount.toString())

            addNotificationView(R.drawable.ic_ticket_notification, titleText, content,
                ManageDashboardAction(this,0)
            )
        }

        if (salesQuantity != null) {
            val title = getString(R.string.notif_sales_quantity)
            // The sales quantity, sales amount and reward song rows all use the ic_donation icon.
            addNotificationView(R.drawable.ic_donation, title, salesQuantity.toString(),
                ManageDraftAction(this,0)
            )
        }
        if (salesAmount != null) {
            val title = getString(R.string.notif_sales_amount)
            addNotificationView(R.drawable.ic_donation, title, salesAmount.toString(),
                ManageBlockedAction(this,0)
            )
        }
        if (draftSongRewardCount != null) {
            val title = getString(R.string.notif_draft_reward_songs)
            addNotificationView(R.drawable.ic_donation, title, draftSongRewardCount.toString(),
                ManageFeatureAction(this,0)
            )
        }

    }

}
