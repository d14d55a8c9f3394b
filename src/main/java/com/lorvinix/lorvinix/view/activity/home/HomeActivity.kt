package com.lorvinix.lorvinix.view.activity.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.BaseNavigationFragment
import app.core.GraylogReporter
import app.core.PendingAction
import app.home.inject.ActionRunnable
import app.home.inject.HomeBaseActivity
import app.home.inject.HomeNavPageListener
import app.home.inject.HomePageChangeListener
import app.home.inject.HomePanelSlideListener
import app.home.inject.HomeView
import app.home.inject.PanelActionRunnable
import app.home.inject.ToolbarRunnable
import app.interaction.InteractionListener
import app.playback3.CallbackFunction
import app.playback3.PlayerPresenter
import app.ralnovex.ListenerAdapter
import app.timetable.TimetableFragment
import app.timetable.VenueShowActionListener
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.ActivityHomeBinding
import com.lorvinix.lorvinix.model.domain.LordeRio
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.FragmentContainer
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The home screen: a pager of tab roots (Discover, Charts, Timeline, Merch, Library) driven by the
 * bottom navigation, under a sliding player panel whose own pager holds the queue, the player and
 * the lyrics. Deep links, the splash ad link and the extras of notifications and the widget all
 * arrive here.
 */
@AndroidEntryPoint
class HomeActivity : HomeBaseActivity(), HomeView, VenueShowActionListener {

    @Inject lateinit var presenter: PlayerPresenter
    @Inject lateinit var graylogManager: GraylogReporter
    @Inject lateinit var followSuggestionManager: InteractionListener

    lateinit var binding: ActivityHomeBinding

    /**
     * The tab roots in pager order; each one's pageType is the root it was created for, so the
     * bottom navigation finds its page by type rather than by position.
     */
    val fragments = arrayListOf<FragmentContainer>()

    /**
     * The player panel's pages: queue, player and lyrics, in that order.
     */
    val playerFragments = arrayListOf<FragmentContainer>()

    private val handler = Handler(Looper.getMainLooper())

    private var lordeRioDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Containers restored by the fragment manager are reused, so a recreated activity keeps
        // the child screens that each tab had open.
        TAB_ROOTS.mapTo(fragments) { findOrCreateContainer(it) }
        PLAYER_ROOTS.mapTo(playerFragments) { findOrCreateContainer(it) }

        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = ContainerPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(HomeNavPageListener(this))
        binding.viewPager.addOnPageChangeListener(TabIndexListener())
        binding.bottomNav.setOnNavigationItemSelectedListener(ListenerAdapter(this))

        binding.toolbar.content.viewPager.offscreenPageLimit = playerFragments.size
        binding.toolbar.content.viewPager.adapter =
            ContainerPagerAdapter(supportFragmentManager, playerFragments)
        binding.toolbar.content.viewPager.addOnPageChangeListener(HomePageChangeListener(this))

        binding.slidingPanel.addPanelSlideListener(HomePanelSlideListener(this))
        // The panel stays hidden until the player has something to play.
        binding.slidingPanel.panelState = PanelState.HIDDEN
        binding.viewPager.post(PendingAction(this, 1))

        presenter.onAttach()
        presenter.observeStateChanges()
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.notifyActive()
    }

    override fun onDestroy() {
        lordeRioDialog?.dismiss()
        handler.removeCallbacksAndMessages(null)
        presenter.onDetach()
        super.onDestroy()
    }

    /**
     * An expanded panel collapses first; then the current tab pops its own screens; only a tab at
     * its root leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.slidingPanel.panelState == PanelState.EXPANDED) {
            collapseSlidingPanel()
            return
        }
        val current = getCurrentFragment()
        // The tab's root is the first entry of its stack: only screens above it are popped.
        if (current != null && current.childFragmentManager.backStackEntryCount > 1) {
            current.childFragmentManager.popBackStack()
            return
        }
        super.onBackPressed()
    }

    override fun onBackPressed2() = onBackPressed()

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        if (intent.getBooleanExtra(EXTRA_USER_LOGIN, false)) {
            presenter.refreshCurrentUser()
        }
        intent.getStringExtra(EXTRA_SHOW_TIMETABLE)?.let { venueActivityId ->
            // Posted: when the reminder starts the activity, the pager makes its tabs only at
            // its first layout, and the timetable goes over the current tab's root.
            binding.viewPager.post { showFragmentOnCurrentTab(TimetableFragment.newInstance(venueActivityId)) }
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_PLAYER, false)) {
            handler.post(PanelActionRunnable(this, 0))
        }
        intent.getParcelableExtra<Song>(EXTRA_SONG)?.let { song ->
            // The Discover root opens the song detail from its next-page bundle.
            val index = fragments.indexOfFirst { it.rootFragment == FragmentContainer.ROOT_DISCOVER }
            if (index >= 0) {
                fragments[index].setNextPage(Bundle().apply { putParcelable(EXTRA_SONG, song) })
                selectTab(index)
            }
        }
        intent.data?.let { handleDeepLink(it) }
        // Each intent is handled once, so a recreated activity does not open the same page again.
        intent.removeExtra(EXTRA_SHOW_TIMETABLE)
        intent.removeExtra(EXTRA_SHOW_PLAYER)
        intent.removeExtra(EXTRA_SONG)
        intent.removeExtra(EXTRA_USER_LOGIN)
        intent.data = null
    }

    /**
     * Links of the app's own routes are opened in the app, on the Discover tab, which opens a gig
     * link's page (`gigs/<id>`, as the web view's links give it) from its next-page bundle; any
     * other link opens in the web view.
     */
    fun handleDeepLink(uri: Uri) {
        if (presenter.handleUri(uri)) {
            val index = fragments.indexOfFirst { it.rootFragment == FragmentContainer.ROOT_DISCOVER }
            if (index >= 0 && uri.host == "gigs") uri.lastPathSegment?.let { fragments[index].setNextPage(Bundle().apply { putParcelable("VENUE_ACTIVITY_KEY", VenueActivity(id = it)) }) }
            if (index >= 0) selectTab(index)
        } else if (uri.scheme == "http" || uri.scheme == "https") {
            openWebView(uri.toString())
        }
    }

    fun openWebView(url: String) = HybridWebViewActivity.UrlBuilder.start(this, url)

    /** A show's musician button opens the profile of its first musician who has an account. */
    override fun onMusicianButtonClick(show: Show) {
        val musician = show.lineups.firstNotNullOfOrNull { lineup -> lineup.user?.takeIf { it.profile != null } } ?: return
        findLastPageFragment()?.addChildFragment(UserProfileFragment.newInstance(musician))
    }

    /**
     * The panel lets this list scroll inside it instead of dragging the panel.
     */
    fun setScrollable(recyclerView: RecyclerView) {
        binding.slidingPanel.setScrollableView(recyclerView)
    }

    fun collapseSlidingPanel() {
        if (binding.slidingPanel.panelState != PanelState.HIDDEN) {
            binding.slidingPanel.panelState = PanelState.COLLAPSED
        }
    }

    /**
     * With nothing left to play the panel is hidden and the pager gets its space back.
     */
    fun onPlayerQueueEmpty() {
        handler.post(ToolbarRunnable(this, 0))
    }

    /**
     * The tab root shown in the pager, or null before the pager has pages.
     */
    fun getCurrentFragment(): FragmentContainer? =
        fragments.getOrNull(binding.viewPager.currentItem)?.takeIf { it.isAdded }

    fun hasOpenedChildFragment(): Boolean =
        (getCurrentFragment()?.childFragmentManager?.backStackEntryCount ?: 0) > 1

    /**
     * The screen on top of the current tab: its last child, or the tab root itself.
     */
    fun findLastPageFragment(): BaseNavigationFragment? {
        val current = getCurrentFragment() ?: return null
        return current.childFragmentManager.fragments
            .lastOrNull { it is BaseNavigationFragment && it.isVisible } as? BaseNavigationFragment
            ?: current
    }

    /**
     * Stacks the screen on the current tab, above the tab's root, so back returns to the root.
     */
    private fun showFragmentOnCurrentTab(fragment: Fragment) {
        val container = getCurrentFragment() ?: return
        val manager = container.childFragmentManager
        val transaction = manager.beginTransaction()
            .add(R.id.layoutWebViewDialogContainerChild, fragment, fragment.javaClass.name)
            .addToBackStack(fragment.javaClass.name)
        manager.fragments.lastOrNull()?.let { transaction.hide(it) }
        transaction.commit()
    }

    private fun findOrCreateContainer(rootType: Int): FragmentContainer =
        supportFragmentManager.fragments
            .filterIsInstance<FragmentContainer>()
            .firstOrNull { it.rootFragment == rootType || it.arguments?.getInt(FragmentContainer.CONTAINER_ROOT_FRAGMENT, -1) == rootType }
            ?: FragmentContainer.create(rootType)

    override fun showSong(song: Song) {
        // The Discover root shows the song's detail page.
        val index = fragments.indexOfFirst { it.rootFragment == FragmentContainer.ROOT_DISCOVER }
        if (index >= 0) {
            fragments[index].setNextPage(Bundle().apply { putParcelable(EXTRA_SONG, song) })
            selectTab(index)
        }
    }

    override fun collapsePlayer() {
        // A hidden panel appears collapsed once a song is queued; an open panel is left alone.
        if (binding.slidingPanel.panelState == PanelState.HIDDEN) {
            handler.post(ActionRunnable(this, 0))
        }
    }

    override fun expandPlayer() {
        if (binding.slidingPanel.panelState == PanelState.HIDDEN) {
            binding.slidingPanel.panelState = PanelState.COLLAPSED
        }
    }

    override fun selectTab(index: Int) {
        if (index !in fragments.indices) return
        if (binding.viewPager.currentItem != index) {
            binding.viewPager.setCurrentItem(index, false)
            EventBus.getDefault().post(TabSelectedEvent(index))
        }
    }

    override fun refreshFeed() {
        getCurrentFragment()?.refreshChildren()
    }

    override fun playSong(song: Song) {
        binding.toolbar.playerPanel.root.contentDescription = song.name
        binding.toolbar.homeContent.miniBarSongName.text = song.name
    }

    override fun hideLoading() {
        binding.toolbar.playerPanel.playerBody.alpha =
            if (binding.slidingPanel.panelState == PanelState.EXPANDED) 1f else 0f
    }

    override fun showLoading() {
        binding.toolbar.playerPanel.playerBody.alpha = 0f
    }

    override fun applyPalette(palette: Palette) {
        val color = palette.getDarkMutedColor(palette.getDominantColor(0))
        binding.toolbar.playerPanel.root.setBackgroundColor(color)
    }

    /**
     * Offers a fan club the user belongs to but has not been shown yet; either answer records the
     * joined clubs so the offer is not repeated.
     */
    override fun showLordeRio(lordeRio: LordeRio, callback: CallbackFunction) {
        lordeRioDialog?.dismiss()
        lordeRioDialog = AlertDialog.Builder(this)
            .setTitle(lordeRio.name)
            .setMessage(lordeRio.description)
            .setPositiveButton(getString(R.string.lorderio_me_enter_label, lordeRio.name)) { _, _ ->
                callback.invoke(null)
                val username = lordeRio.user?.username
                if (username != null) openWebView(HybridWebViewActivity.UrlBuilder.buildLorderioUrl(username))
            }
            .setNegativeButton(R.string.cancel) { _, _ -> callback.invoke(null) }
            .show()
    }

    override fun updateMiniPlayer() {
        binding.toolbar.playerPanel.root.invalidate()
    }

    override fun dismissDialog() {
        lordeRioDialog?.dismiss()
        lordeRioDialog = null
        onPlayerQueueEmpty()
    }

    /**
     * Posts the selected tab index for screens that react to tab changes.
     */
    private inner class TabIndexListener : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            EventBus.getDefault().post(PageIndex(position))
        }
    }

    /**
     * Pages are the given containers; they are kept, not recreated, as the pager moves.
     */
    private class ContainerPagerAdapter(
        fragmentManager: FragmentManager,
        private val pages: List<FragmentContainer>
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = pages.size
        override fun getItem(position: Int): Fragment = pages[position]
        override fun getItemId(position: Int): Long = pages[position].rootFragment.toLong()
    }

    /** Posted when the bottom navigation moves the pager to another page. */
    class PageIndex(val index: Int)

    /** Posted when a tab is selected from the bottom navigation or by the app. */
    class TabSelectedEvent(val index: Int)

    companion object {
        const val EXTRA_USER_LOGIN = "USER_LOGIN"
        const val EXTRA_SONG = "SONG_KEY"
        const val EXTRA_SHOW_TIMETABLE = "KEY_SHOW_TIMETABLE"
        const val EXTRA_SHOW_PLAYER = "KEY_SHOW_PLAYER"

        private val TAB_ROOTS = listOf(
            FragmentContainer.ROOT_DISCOVER,
            FragmentContainer.ROOT_CHARTS,
            FragmentContainer.ROOT_TIMELINE_FEED,
            FragmentContainer.ROOT_MERCHANDISE,
            FragmentContainer.ROOT_LIBRARY
        )
        private val PLAYER_ROOTS = listOf(
            FragmentContainer.ROOT_QUEUE,
            FragmentContainer.ROOT_PLAYER,
            FragmentContainer.ROOT_LYRICS
        )
    }
}
