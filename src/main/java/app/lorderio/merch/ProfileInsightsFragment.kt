/*
 * Profile insights screen acting as the view for an injected presenter. It reads a User from its
 * arguments, hands it to the presenter, and wires several sections: the song rank list,
 * associates, merchandise, venue activity and a focus-song card. Clicks in those sections are
 * forwarded to the presenter. The presenter calls back through the view methods, which mostly turn
 * a LoadState into visibility of a section's list, progress bar and retry button, or open child
 * screens through addChildFragment. The presenter is attached in onViewCreated and detached in
 * onDestroyView, so its callbacks fall within the lifetime of the view binding.
 */
package app.lorderio.merch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity2.PlayableDetailFragment
import app.adapter.ListSongRankAdapter
import app.adapter.UserCardAdapter
import app.common.callback.VenueActivityFragment
import app.feed.top.TopFeedFragment
import app.fragments.AssociateListFragment
import app.lorderio.SongDetailFragment
import app.ralnovex.PersonalVenueActivityFragment
import app.songs.UserSongsFragment
import app.merch3.MerchListFragment
import app.merchandise3.UserHomeView
import app.model.MerchListAdapter
import app.support.LoadMoreHelper
import app.support.LoadState
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addDefaultItemSpacing
import app.util.addItemSpacing
import app.util.applyHorizontalPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import app.venue.VenueActivityAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentProfileInsightsBinding
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileInsightsFragment : BaseProfileFragment(),
    LordeRioMerchView,
    TopFeedFragment.StateListener,
    MerchListAdapter.MerchListener,
    VenueActivityAdapter.VenueAdapterListener,
    UserCardAdapter.Listener,
    ListSongRankAdapter.RankListener {

    @Inject
    lateinit var presenter: UserHomeView

    /**
     * Assigned in onCreateView. Every view callback below reads it, so presenter callbacks are
     * only usable between onCreateView and onDestroyView.
     */
    var binding: FragmentProfileInsightsBinding by LifecycleAwareViewBinding(null)

    /**
     * Set only when the arguments carry a User under KEY_USER. onMoreMerchClicked and
     * showShareDialog read it, so the fragment must be created with that argument.
     */
    lateinit var user: User

    /**
     * Built in onViewCreated for the associates list. showAssociates sets isLoading back to false
     * after each delivered page.
     */
    lateinit var loadMoreAssociateHelper: LoadMoreHelper

    /**
     * The lazy adapters are first created during onViewCreated setup, and each receives this
     * fragment as its listener.
     */
    private val songRankAdapter by lazy {
        ListSongRankAdapter(ListSongRankAdapter.ListSongRankAdapterConfig(), this)
    }

    private val associateAdapter by lazy {
        UserCardAdapter(this, UserCardAdapter.UserCardAdapterConfig())
    }

    /**
     * Callback handed to LoadMoreHelper for the associates list; it forwards to
     * presenter.pauseAssociationPaging.
     */
    private val loadMoreListener: () -> Unit = {
        presenter.pauseAssociationPaging()
    }

    private val merchAdapter by lazy {
        MerchListAdapter(this)
    }

    private val playableItemsAdapter by lazy {
        VenueActivityAdapter(this)
    }

    // Lifecycle methods
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentProfileInsightsBinding.inflate(inflater, container, false).also {
        // The binding is stored before root is returned, so onViewCreated can already use it.
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches before bindUser below, so the presenter is attached when the user is bound; it
        // pairs with onDetach in onDestroyView.
        presenter.onAttach()

        // Without a KEY_USER argument none of the setup below runs: no adapters, layout managers
        // or click listeners are set.
        arguments?.getParcelable<User>("KEY_USER")?.let { user ->
            this.user = user
            presenter.bindUser(this.user)

            // Shared element for the focus song cover
            binding.spotSong.cover.transitionName = "SINGLE_SONG_COVER"

            // Song rank list
            with(binding.headerBinding) {
                songRankRecyclerview.run {
                    layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
                    adapter = songRankAdapter
                    addItemSpacing(
                        itemSpacing = 10, paddingStart = 20, paddingEnd = 20, paddingBottom = 10, startSpacing = 10,
                    )
                }

                firstButton.setOnClickListener {
                    presenter.onSongRankMoreClicked()
                }

                thirdButton.setOnClickListener {
                    presenter.onSongRankTitleClicked()
                }

                songRankRetry.setOnClickListener {
                    presenter.loadHotSongs()
                }
            }

            // Associates list
            with(binding.firstDivider) {
                listSection.playableItemsRecyclerView.run {
                    layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
                    adapter = associateAdapter
                    // Created after the adapter is set and bound to this same RecyclerView, so
                    // paging observes the associates list.
                    loadMoreAssociateHelper = LoadMoreHelper(loadMoreListener, this)
                    applyHorizontalPadding(
                        itemSpacing = 10, paddingStart = 10, paddingEnd = 10, startSpacing = 20,
                    )
                }
                headerSection.button.setOnClickListener {
                    presenter.onAssociatesMoreClicked()
                }
                listSection.playableRetry.setOnClickListener {
                    presenter.refreshAssociations()
                }
            }

            // Merchandise list
            with(binding.footerBinding) {
                recyclerView.run {
                    layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
                    adapter = merchAdapter
                    addDefaultItemSpacing(
                        startSpacing = 20, paddingStart = 20, paddingEnd = 20, paddingBottom = 16,
                    )
                }
                retryBtn.setOnClickListener {
                    presenter.refreshMerchandise()
                }
            }

            // Venue activity list
            with(binding.secondDivider) {
                listSection.playableItemsRecyclerView.run {
                    layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
                    adapter = playableItemsAdapter
                    applyHorizontalPadding(
                        itemSpacing = 10, paddingStart = 10, paddingEnd = 10, startSpacing = 20,
                    )
                }
                with(headerSection) {
                    // Both dividers have a headerSection, so this title is set explicitly here;
                    // showMessage writes the firstDivider title instead.
                    head.title.text = getString(R.string.profile_insights_music_event_title)
                    button.setOnClickListener {
                        presenter.onRalnoVexMoreClicked()
                    }
                }
                listSection.playableRetry.setOnClickListener {
                    presenter.refreshRalnoVex()
                }
            }

            binding.moreButton.setOnClickListener {
                presenter.onMoreClicked()
            }
        }
    }

    override fun refreshUser(user: User) {
        presenter.bindUser(user)
    }

    override fun dismissDialog() {
        binding.llProfileInsightsContent.setVisible()
        binding.profileInsightsEmpty.setGone()
    }

    override fun showMessage(msg: String?) {
        // Writes into the associates header title. A null msg falls back to the
        // load_failed_try_later string.
        binding.firstDivider.headerSection.head.title.text = msg ?: getString(R.string.load_failed_try_later)
    }

    /**
     * Merchandise section. For example, ERROR keeps the root visible, hides the list and progress
     * bar and shows the retry button; EMPTY hides the whole root.
     */
    override fun onItemDetail(state: LoadState) {
        with(binding.footerBinding) {
            root.setVisibleState(state != LoadState.EMPTY)
            recyclerView.setVisibleState(state == LoadState.FETCHED)
            progressBar.setVisibleState(state == LoadState.PREPAREING)
            retryBtn.setVisibleState(state == LoadState.ERROR)
        }
    }

    override fun showSongList(merchList: ArrayList<Merchandise>) {
        // Each Merchandise is wrapped as a MerchItem. A HeaderItem is then inserted at index 0, so
        // the header is always first; an empty input yields a list with only the header.
        val list = merchList.map { MerchListAdapter.ListItem.MerchItem(it) }.toMutableList<MerchListAdapter.ListItem>()
        list.add(0, MerchListAdapter.ListItem.HeaderItem(true))
        merchAdapter.submitList(list)
    }

    override fun onMoreMerchClicked() {
        // Uses user.id, so it needs the user set in onViewCreated.
        addChildFragment(MerchListFragment.MerchListFragmentFactory.newInstance(user.id))
    }

    override fun onMerchTapped(link: String) {
        // Opens the web view activity with the tapped link as its initial URL.
        startActivity(Intent(context, HybridWebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_INITIAL_URL", link)
        })
    }

    /**
     * Associates section (firstDivider), with the same state-to-visibility mapping as
     * onItemDetail.
     */
    override fun onShareClick(state: LoadState) {
        with(binding.firstDivider) {
            root.setVisibleState(state != LoadState.EMPTY)
            listSection.playableItemsRecyclerView.setVisibleState(state == LoadState.FETCHED)
            listSection.playableProgressBar.setVisibleState(state == LoadState.PREPAREING)
            listSection.playableRetry.setVisibleState(state == LoadState.ERROR)
        }
    }

    /**
     * Venue activity section (secondDivider), with the same state mapping.
     */
    override fun onRemoveClick(state: LoadState) {
        with(binding.secondDivider) {
            root.setVisibleState(state != LoadState.EMPTY)
            listSection.playableItemsRecyclerView.setVisibleState(state == LoadState.FETCHED)
            listSection.playableProgressBar.setVisibleState(state == LoadState.PREPAREING)
            listSection.playableRetry.setVisibleState(state == LoadState.ERROR)
        }
    }

    override fun onAddToCart(state: LoadState) {
        // The top feed container is hidden only for EMPTY; every other state leaves it visible.
        binding.flProfileInsightsTopFeed.setVisibleState(state != LoadState.EMPTY)
    }

    override fun onBuyClick(state: LoadState) {
        // Drives the focus-song card. ERROR also registers a retry listener that reloads through
        // presenter.loadFocusSong; EMPTY and any other unlisted state hide the card.
        when (state) {
            LoadState.FETCHED -> binding.spotSong.showContent()
            LoadState.ERROR -> {
                binding.spotSong.showRetry()
                binding.spotSong.setOnRetryBtnClickListener {
                    presenter.loadFocusSong()
                }
            }
            LoadState.PREPAREING -> binding.spotSong.showLoading()
            LoadState.EMPTY -> binding.spotSong.setGone()
            else -> binding.spotSong.setGone()
        }
    }

    /**
     * Song rank section. Unlike the other sections, it has no setup for a dedicated progress bar
     * ordering difference; the mapping is the same.
     */
    override fun onItemRemoved(state: LoadState) {
        with(binding.headerBinding) {
            root.setVisibleState(state != LoadState.EMPTY)
            songRankRecyclerview.setVisibleState(state == LoadState.FETCHED)
            songRankRetry.setVisibleState(state == LoadState.ERROR)
            songRankProgress.setVisibleState(state == LoadState.PREPAREING)
        }
    }

    override fun showEmptyList() {
        binding.tvProfileInsightsLastPostedOn.setGone()
    }

    override fun showShareDialog(cover: String, name: String, username: String, hasJoined: Boolean) {
        with(binding.profileLordeRio) {
            lordeRioCover.setImageURI(cover)
            // Both strings are formatted with user.lordeRio?.fansName, which may be null.
            // hasJoined only chooses between the success text and the join text.
            joinBtn.text = when (hasJoined) {
                true -> getString(R.string.fan_club_join_success, user.lordeRio?.fansName)
                else -> getString(R.string.fan_club_join, user.lordeRio?.fansName)
            }
            // Here the receiver is profileLordeRio, so tapping the whole block asks the presenter
            // to open the page for username.
            setOnClickListener { presenter.openLordeRio(username) }
        }
    }

    override fun showInitialState() {
        // Hides the content layout and shows the empty view; dismissDialog does the inverse.
        with(binding.llProfileInsightsContent) {
            setGone()
            binding.profileInsightsEmpty.setVisible()
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Chooses the card title string from the refreshing flag.
        if (refreshing) {
            binding.spotSong.title.text = resources.getString(R.string.profile_insights_library)
        } else {
            binding.spotSong.title.text = resources.getString(R.string.username)
        }
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        addChildFragment(PlayableDetailFragment.newInstance(playableItem), sharedElement = sharedElement)
    }

    override fun hideProgress() {
        binding.profileLordeRio.setVisible()
    }

    override fun playSong(focusSong: Song) {
        with(binding.spotSong) {
            bindSong(focusSong)
            // Inside with(binding.spotSong), this is the card itself, which is passed on as the
            // shared view for the transition.
            setOnClickListener { presenter.onFocusSongClicked(focusSong, this) }
            setOnPlayBtnClickListener { presenter.addFocusSong(focusSong) }
        }
    }

    override fun showFailure(date: String) {
        with(binding.tvProfileInsightsLastPostedOn) {
            setVisible()
            text = getString(R.string.profile_insights_song_list, date)
        }
    }

    override fun showSongs(list: List<Song>) {
        songRankAdapter.submitSongs(list)
    }

    override fun showAssociates(associateList: List<Associate>) {
        // Associates are converted to Users for the card adapter. isLoading is then cleared so
        // LoadMoreHelper can request again.
        associateAdapter.submitList(associateList.map { it.toUser })
        loadMoreAssociateHelper.isLoading = false
    }

    override fun showCartEmpty() {
        binding.profileLordeRio.setGone()
    }

    override fun showUser(user: User) {
        // The tag embeds the user id, for example "TopFeedFragment for 42". A child whose tag
        // matches is reused; otherwise it is rebuilt.
        val requestTag = "TopFeedFragment for ${user.id}"
        val fragment = childFragmentManager.findFragmentById(R.id.fl_profile_insights_top_feed)
        if (fragment?.tag != requestTag) {
            if (fragment != null) {
                // commitNow removes the old child synchronously, before the new one is added to
                // the same container.
                childFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
            val topFeedFragment = TopFeedFragment().apply {
                // The child reports its load state to onStateChanged, which relays it to the
                // presenter.
                listener = this@ProfileInsightsFragment
                arguments = Bundle().apply {
                    putParcelable("KEY_USER", user)
                }
                className = TopFeedFragment::class.java.name + user.id
            }
            childFragmentManager.beginTransaction().add(
                R.id.fl_profile_insights_top_feed, topFeedFragment,
                requestTag
            ).commit()
        } else {
            (fragment as? UserListener)?.refreshUser(user)
        }
    }

    override fun showUsers(list: ArrayList<VenueActivity>) {
        playableItemsAdapter.setRalnoVex(list)
    }

    override fun onVenueActivityClick(venueActivity: VenueActivity) {
        addChildFragment(VenueActivityFragment.newInstance(venueActivity))
    }

    override fun onUserFollowed(user: User) {
    }

    override fun onUserUnfollowed(user: User) {
        // Opens the profile of the given user as a child screen.
        addChildFragment(UserProfileFragment.newInstance(user, null))
    }

    override fun onMoreGigClick() {
        presenter.onRalnoVexMoreClicked()
    }

    /**
     * Forwards both the tapped item and the whole list to presenter.playQueue.
     */
    override fun onPlayableItemsSelect(
        playableItem: PlayableItem,
        list: List<PlayableItem>
    ) = presenter.playQueue(playableItem, list)

    // Fragment life cycle
    override fun onDestroyView() {
        // Detaches before super.onDestroyView, so the presenter is detached while the view is
        // still in place.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun showEmptyFeednAddSong(show: Boolean) {
        // true shows the empty state; false shows the content.
        if (show) showInitialState() else dismissDialog()
    }

    override fun openUserSongs(user: User) {
        addChildFragment(UserSongsFragment.newInstance(user))
    }

    override fun openAssociates(user: User) {
        addChildFragment(AssociateListFragment.newInstance(user))
    }

    override fun openUserRalnoVex(userId: String) {
        // Passes only the id, under KEY_USER_ID, as the child's argument.
        addChildFragment(PersonalVenueActivityFragment().apply {
            arguments = Bundle().apply { putString("KEY_USER_ID", userId) }
        })
    }

    override fun openUserFeeds(user: User) {
        addChildFragment(FeedListFragment.newInstance(user))
    }

    override fun openLordeRio(username: String) {
        startActivity(Intent(context, HybridWebViewActivity::class.java).apply {
            // The URL is built from the username rather than passed in directly.
            putExtra("BUNDLE_KEY_INITIAL_URL", HybridWebViewActivity.UrlBuilder.buildLorderioUrl(username))
        })
    }

    override fun openSong(song: Song, sharedView: View) {
        addChildFragment(SongDetailFragment.newInstance(song), sharedElement = sharedView)
    }

    override fun onFragmentStart() = Unit

    override fun screenName(): String = "Profile insights"

    /**
     * Relays the top feed child's load state to the presenter without changing it.
     */
    override fun onStateChanged(state: LoadState) {
        presenter.setTopFeedState(state)
    }

    companion object
}
