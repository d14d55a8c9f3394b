/*
 * Builds the library tab by binding the inflated layout by hand into a ChipListRefreshBinding,
 * then implements MineView so the injected presenter can drive it. onCreateView looks up each
 * required view and throws with its resource name if one is absent. onViewCreated wires buttons,
 * chips and list groups to presenter calls, sets up the two-column playlist grid with its
 * load-more helper, and only then calls presenter.onAttach; onDestroyView calls presenter.onDetach
 * before super. Presenter callbacks switch the screen between a guest layout and signed-in
 * content, and push each playlist page into the adapter.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.GridSpacingItemDecoration
import app.adapter.ItemListController
import app.binding.ButtonBarBinding3
import app.binding.ChipListRefreshBinding
import app.binding.SongGroupBinding
import app.binding.ThreeButtonBinding
import app.hilt.fragment4.MyLikesFragment
import app.activity2.PlayableDetailFragment
import app.support.LoadMoreHelper
import app.support.PlaylistType
import app.common.callback.MultiResultListener
import app.settings.CallbackAdapter
import app.account.ui.BaseNavigationFragment
import app.ui.anim.CenterToast
import app.ui.listener2.ReloadListener
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.isAtTop
import app.util.openHybridWebView
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.ui_component.SingleLineChipGroup
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.widget.ListGroupSongMine
import com.lorvinix.lorvinix.view.widget.ListHead
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout
import com.lorvinix.lorvinix.view.widget.SvUserMax
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies presenter before the fragment's view exists, and every lifecycle and view callback
 * below calls through it.
 */
@AndroidEntryPoint
class LibraryFragment : BaseFragment(), MineView, ReloadListener {

    /**
     * Assigned once, at the end of onCreateView, and the setter is private. Every view method
     * reads through it, so none may run before onCreateView returns.
     */
    var binding: ChipListRefreshBinding by LifecycleAwareViewBinding<ChipListRefreshBinding>(this)
        private set

    @Inject
    lateinit var presenter: MineContract.Presenter
    /**
     * Created in onViewCreated. MineSpanSizeLookup reads this field for every grid position, so it
     * must be set before the grid lays out.
     */
    lateinit var mineCollectionAdapter: ItemListController
    /**
     * Created in onViewCreated; showPlaylists clears its isLoading flag, so showPlaylists must
     * only arrive after onViewCreated.
     */
    lateinit var loadMorePlaylistHelper: LoadMoreHelper
    /**
     * Serves as the listener LoadMoreHelper calls when the grid needs another page.
     */
    private val loadMoreListener = CallbackAdapter(this, 9)

    /**
     * Registered in a property initializer so that registration happens while the fragment is
     * being constructed, as the Activity Result API requires. The create-playlist result goes to
     * the MultiResultListener.
     */
    private val createPlaylistLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiResultListener(this, 4))

    override fun onPlaceholder(){

    }

    override fun onReloadRequested()
    {
        binding.refreshLayout.removeAllViews()
    }


    override fun onPageResumed() {
        super.onPageResumed()
        presenter.resetPaginator()
    }

    /**
     * Inflates without attaching to container, because the fragment manager attaches the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.button_bar3, container, false)

        // Fails with the resource name of the first view the layout lacks
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup below either returns the view or throws through missingView, so a missing id
        // fails here rather than later in a listener.
        val settingButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.settingButton)
            ?: missingView(view, R.id.settingButton)
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.libraryHeaderView)
            ?: missingView(view, R.id.libraryHeaderView)
        // Views inside an included layout are searched from that layout's root (headerView), not
        // from the fragment root.
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(headerView, R.id.libraryActionButton)
            ?: missingView(headerView, R.id.libraryActionButton)
        // Checked only for presence; the view is not kept in any binding.
        ViewBindings.findChildViewById<TextView>(headerView, R.id.libraryTextView)
            ?: missingView(headerView, R.id.libraryTextView)
        // The casts of headerView, footerView, extraViewRoot and view throw ClassCastException if
        // the layout's root types change.
        val header = ButtonBarBinding3(headerView as LinearLayoutCompat, actionButton)

        val empty = ViewBindings.findChildViewById<DefaultEmpty>(view, R.id.libraryEmpty)
            ?: missingView(view, R.id.libraryEmpty)
        // Checked only for presence, like libraryTextView.
        ViewBindings.findChildViewById<ListHead>(view, R.id.libraryListHead)
            ?: missingView(view, R.id.libraryListHead)
        val listContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.listContainer)
            ?: missingView(view, R.id.listContainer)
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
            ?: missingView(view, R.id.scrollView)

        val footerView = ViewBindings.findChildViewById<View>(view, R.id.footerView)
            ?: missingView(view, R.id.footerView)
        val buttonOne = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.buttonOne)
            ?: missingView(footerView, R.id.buttonOne)
        val buttonTwo = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.libraryButtonTwo)
            ?: missingView(footerView, R.id.libraryButtonTwo)
        val buttonThree = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.libraryButtonThree)
            ?: missingView(footerView, R.id.libraryButtonThree)
        val groupOne = ViewBindings.findChildViewById<ListGroupSongMine>(footerView, R.id.groupOne)
            ?: missingView(footerView, R.id.groupOne)
        val groupTwo = ViewBindings.findChildViewById<ListGroupSongMine>(footerView, R.id.groupTwo)
            ?: missingView(footerView, R.id.groupTwo)
        val groupThree = ViewBindings.findChildViewById<ListGroupSongMine>(footerView, R.id.groupThree)
            ?: missingView(footerView, R.id.groupThree)
        val buttonFour = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.buttonFour)
            ?: missingView(footerView, R.id.buttonFour)
        val buttonFive = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.buttonFive)
            ?: missingView(footerView, R.id.buttonFive)
        val buttonSix = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.buttonSix)
            ?: missingView(footerView, R.id.buttonSix)
        val buttonSeven = ViewBindings.findChildViewById<MaterialButton>(footerView, R.id.buttonSeven)
            ?: missingView(footerView, R.id.buttonSeven)
        val userContainer = ViewBindings.findChildViewById<ConstraintLayout>(footerView, R.id.userContainer)
            ?: missingView(footerView, R.id.userContainer)
        val userView = ViewBindings.findChildViewById<SvUserMax>(footerView, R.id.userView)
            ?: missingView(footerView, R.id.userView)
        // Arguments must follow SongGroupBinding's constructor order, since several are the same
        // type (MaterialButton, ListGroupSongMine) and a swap would still compile.
        val footer = SongGroupBinding(
            footerView as LinearLayout, buttonOne, buttonTwo, buttonThree, groupOne, groupTwo, groupThree,
            buttonFour, buttonFive, buttonSix, buttonSeven, userContainer, userView
        )

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.libraryRecyclerView)
            ?: missingView(view, R.id.libraryRecyclerView)
        val chipGroup = ViewBindings.findChildViewById<SingleLineChipGroup>(view, R.id.libraryChipGroup)
            ?: missingView(view, R.id.libraryChipGroup)
        // Bound as refreshLayout even though its id differs from the field name.
        val refreshLayout = ViewBindings.findChildViewById<SVSwipeRefreshLayout>(view, R.id.clapCollectionRefreshLayout)
            ?: missingView(view, R.id.clapCollectionRefreshLayout)

        val extraViewRoot = ViewBindings.findChildViewById<View>(view, R.id.extraViewRoot)
            ?: missingView(view, R.id.extraViewRoot)
        val firstButton = ViewBindings.findChildViewById<MaterialButton>(extraViewRoot, R.id.firstButton)
            ?: missingView(extraViewRoot, R.id.firstButton)
        val secondButton = ViewBindings.findChildViewById<MaterialButton>(extraViewRoot, R.id.librarySecondButton)
            ?: missingView(extraViewRoot, R.id.librarySecondButton)
        ViewBindings.findChildViewById<TextView>(extraViewRoot, R.id.libraryLabelText)
            ?: missingView(extraViewRoot, R.id.libraryLabelText)
        val thirdButton = ViewBindings.findChildViewById<MaterialButton>(extraViewRoot, R.id.thirdButton)
            ?: missingView(extraViewRoot, R.id.thirdButton)
        val extraView = ThreeButtonBinding(extraViewRoot as ConstraintLayout, firstButton, secondButton, thirdButton)

        // Arguments are positional and must match ChipListRefreshBinding's constructor order.
        binding = ChipListRefreshBinding(
            view as ConstraintLayout, settingButton, header, empty, listContainer, scrollView, footer,
            recyclerView, chipGroup, refreshLayout, extraView
        )
        return binding.root
    }

    /**
     * Detaches before super.onDestroyView, while the views are still in place; it pairs with the
     * onAttach at the end of onViewCreated.
     */
    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            applyStatusBarPadding(baseActivity, refreshLayout)
            // Pull to refresh asks the presenter for a full reload; the spinner is turned off in
            // showPlaylists.
            refreshLayout.setOnRefreshListener {
                presenter.loadMine()
            }
            refreshLayout.rootChildFragmentManager = childFragmentManager

            // secondButton is wired at the end of this block; its visibility comes from
            // setStudioButtonVisible.
            extraView.firstButton.setOnClickListener { presenter.onSearchClicked() }
            extraView.thirdButton.setOnClickListener { presenter.onUploadSongClicked() }

            // buttonOne is wired in bindUserInfo and buttonFive in updateMenuVisibility, because
            // both need the user.
            footer.buttonTwo.setOnClickListener { presenter.onClapLibraryClicked() }
            footer.buttonSeven.setOnClickListener { presenter.onRalnoVexClicked() }
            footer.buttonThree.setOnClickListener { presenter.onGiveawayClicked() }
            footer.buttonSix.setOnClickListener { presenter.onHistoryClicked() }
            footer.buttonFour.setOnClickListener {
                presenter.showFanKitSettingIfExist()
            }
            // Each ListGroupSongMine row has two targets: the action button opens the setting, and
            // the item itself opens the matching help.
            footer.groupTwo.setActionButtonClickListener { presenter.onMessageSettingClicked() }
            footer.groupTwo.setItemClickListener { presenter.openMessageSettingHelp() }
            footer.groupThree.setActionButtonClickListener { presenter.openFacebookSettings() }
            footer.groupThree.setItemClickListener { presenter.openFacebookHelp() }
            footer.groupOne.setActionButtonClickListener { presenter.openNotificationSettings() }
            footer.groupOne.setItemClickListener { presenter.openNotificationHelp() }

            val adapterConfig = ItemListController.AdapterConfig()
            // The adapter is built with 2, the same column count as the GridLayoutManager below.
            mineCollectionAdapter = ItemListController(this@LibraryFragment, adapterConfig, 2)

            // Two spans; MineSpanSizeLookup lets loading and error rows fill both, while playlist
            // cards take one each.
            val layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = MineSpanSizeLookup(this@LibraryFragment)
            }

            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = mineCollectionAdapter
            // The helper watches recyclerView and reports through loadMoreListener.
            loadMorePlaylistHelper = LoadMoreHelper(loadMoreListener, recyclerView, 2)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(15, 10, 20))

            // One chip per PlaylistType entry, in declaration order, with the entry's id as chip
            // id and its string resource as label.
            val chipItems = PlaylistType.entries.map {
                SingleLineChipGroup.SVChip(it.id, getString(it.nameString))
            }
            chipGroup.setChips(chipItems)
            // The checked chip's id goes to the presenter, which is expected to reload the
            // matching playlists.
            chipGroup.setSingleCheckedIdChangeListener { presenter.onCheckedIdChanged(it) }

            settingButton.setOnClickListener { presenter.onSettingClicked() }

            extraView.secondButton.setOnClickListener { presenter.onOpenStudioClicked() }
        }
        // Called last, so any view callback the presenter fires straight away finds binding,
        // adapter and load-more helper already set.
        presenter.onAttach()
    }

    override fun setStudioButtonVisible(visible: Boolean) {
        // setVisibleState takes the flag, so one call both shows and hides the button.
        binding.extraView.secondButton.setVisibleState(visible)
    }

    /**
     * Each call sets the action button's listener again, which replaces the earlier one, so
     * repeated calls leave exactly one handler.
     */
    override fun showCreatePrompt() {
        binding.header.root.setVisible()
        binding.header.actionButton.setOnClickListener { presenter.onCreatePlaylistClicked() }
    }

    override fun hideGuestPrompt() {
        binding.header.root.setGone()
    }

    /**
     * The inverse of showGuestLayout: it re-enables refresh, hides the empty view and shows the
     * playlist area again.
     */
    override fun showMineContent(user: User) {
        with(binding) {
            // Upload song button
            extraView.thirdButton.setVisible()

            // Refresh page
            refreshLayout.isEnabled = true

            // Empty view for guest user
            empty.setGone()

            // Playlist layout
            listContainer.setVisible()
            chipGroup.setVisible()
            recyclerView.setVisible()
        }
    }

    /**
     * Disabling refreshLayout keeps a guest from triggering loadMine by pulling. The empty view
     * becomes the sign-in entry point.
     */
    override fun showGuestLayout() {
        with(binding) {
            // Upload song button
            extraView.thirdButton.setGone()

            // Refresh page
            refreshLayout.isEnabled = false

            // Playlist layout
            listContainer.setGone()
            chipGroup.setGone()
            recyclerView.setGone()

            // Empty view for guest user
            val emptyView = empty
            emptyView.setVisible()
            emptyView.setOnButtonClickListener {
                presenter.onSignInClicked()
            }
        }
    }

    /**
     * The cast throws ClassCastException for any PlayableItem that is not a Playlist; list is not
     * used.
     */
    override fun onPlaylistSelected(target: PlayableItem, list: ArrayList<*>) {
        presenter.onPlaylistClicked(target as Playlist)
    }
    override fun onItemMenuClick(view: View?, item: PlayableItem) {
        presenter.onPlayableItemClicked(view, item)
    }

    /**
     * Scrolls the NestedScrollView that holds the page, not the RecyclerView.
     */
    override fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0,0)
    }

    override fun openUserProfile(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun openUserSettings(user: User) {
        addChildFragment(MyLikesFragment())
    }

    /**
     * Replaces the adapter's list with the presenter's full list, then clears both busy flags.
     */
    override fun showPlaylists(playlists: List<ItemListController.Item>) {
        mineCollectionAdapter.submitList(playlists)
        // A pull to refresh (loadMine) ends when the reloaded list arrives.
        binding.refreshLayout.isRefreshing = false
        // Clearing isLoading lets the helper request the next page on further scrolling.
        loadMorePlaylistHelper.isLoading = false
    }
    /**
     * Lets the presenter choose between scrolling to the top and doing something else, based on
     * the scroll view's current position.
     */
    override fun isScrollViewAtTop(): Boolean {
        val scrollView = binding.scrollView
        return isAtTop(scrollView)
    }



    /**
     * Launches through createPlaylistLauncher rather than startActivity, so the created playlist's
     * result comes back to the fragment.
     */
    override fun openCreatePlaylist() {
        val createPlaylistIntent = Intent().apply {
            this.setClass(baseActivity, CreatePlaylistActivity::class.java)
        }
        createPlaylistLauncher.launch(createPlaylistIntent)
    }

    /**
     * Listeners are set on every bind, so a later call replaces them and the clicks always refer
     * to the current presenter state.
     */
    override fun bindUserInfo(user: User) {
        with(binding.footer) {
            userView.bindUser(user, preferenceManager.language)
            container.setOnClickListener { presenter.onUserInfoClicked() }
            buttonOne.setOnClickListener { presenter.onUserCreatorCenterClicked() }
        }
    }

    /**
     * buttonFive shows only when association is present and enabled, so a null association also
     * hides it. The user's gigs, clap library and giveaways (buttonSeven, buttonTwo, buttonThree)
     * stay for a signed-in user.
     */
    override fun updateMenuVisibility(user: User) {
        with(binding.footer) {
            val associationButton: View = buttonFive
            // association null gives null == true, which is false, so the button is gone; enable
            // false also hides it, and only enable true shows it.
            if (user.association?.enable == true) {
                associationButton.setVisible()
                // The lambda captures this call's user, so a later updateMenuVisibility call
                // rebinds it with the newer user.
                associationButton.setOnClickListener { presenter.onAssociationChannelClicked(user) }
            } else {
                associationButton.setGone()
            }
        }
    }
    /**
     * Retry reloads the playlists only, not the whole page as loadMine does.
     */
    override fun retryLoad(){
        presenter.reloadPlaylists()
    }

    override fun getPageName(): String {
        return "Library"
    }

    /**
     * Passes the tapped view as sharedView, so the detail page can animate from the tapped item.
     */
    override fun showItemMenu(view: View?, playableItem: PlayableItem) {
        addChildFragment(PlayableDetailFragment.newInstance(playableItem), sharedView = view)
    }
    /**
     * Always shows the add-to-playlist success text, whichever action triggered it.
     */
    override fun showToast() {
        CenterToast(requireActivity()).apply {
            this.text = getString(R.string.player_snack_bar_add_to_playlist_success)
        }.show()
    }

    override fun openScreen(fragment: BaseNavigationFragment) {
        addChildFragment(fragment)
    }

    /**
     * Uses baseActivity as the context, so the new screen starts as a plain activity outside the
     * tab's fragment stack.
     */
    override fun openActivity(activityClass: Class<out Activity>) {
        startActivity(Intent(baseActivity, activityClass))
    }

    override fun openWebPage(url: String) {
        baseActivity.openHybridWebView(url)
    }

    companion object
}
