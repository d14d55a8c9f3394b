/*
 * Shows a user's profile row followed by a hot songs section and a latest songs section, each with
 * its own loading row, in one RecyclerView fed by a ConcatAdapter. onCreateView binds the views by
 * hand. onViewCreated attaches the presenter, builds the five child adapters and the list, then
 * gives the presenter the User from the arguments. Data comes back through the UserSongsView
 * methods, each of which submits to one child adapter. SectionSpacingDecoration reads the adapter
 * fields to size the gaps between rows. Load-more and pull-to-refresh both call the presenter, and
 * the presenter is detached in onDestroyView.
 */
package app.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.activity2.PlayableDetailFragment
import app.adapter.LoadingStateAdapter
import app.adapter.SongListAdapter
import app.adapter.UserListAdapter
import app.user.songs.UserSongsPresenter
import app.support.LoadMoreHelper
import app.ui.list.LoadMoreListener
import app.ui.model.UiModel
import app.ui.model.UiModel.HeaderUiModel
import app.ui.model.UiModel.SongUiModel
import app.ui.model.UiModel.UserProfileUiModel
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.dpToPxInt
import app.util.isAtTop
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentUserSongListBinding
import app.binding.ToolbarContainerBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserSongsFragment : HiltFragment(), UserSongsView, SongListAdapter.SongListListener {

    companion object {
        /**
         * The user is stored under "KEY_USER", the key onViewCreated later reads back.
         */
        fun newInstance(user: User): UserSongsFragment {
            val bundle = Bundle()
            bundle.putParcelable("KEY_USER", user)

            val fragment = UserSongsFragment()
            fragment.arguments = bundle
            // Adding the user id gives fragments for different users different className values.
            fragment.className = UserSongsFragment::class.java.name + user.id
            return fragment
        }
    }

    @Inject
    @get:JvmName("injectedPresenter")
    lateinit var presenter: UserSongsPresenter
    lateinit var userInfoAdapter: UserListAdapter
    lateinit var hotSongsAdapter: SongListAdapter
    lateinit var latestSongsAdapter: SongListAdapter
    lateinit var hotSongsLoadingStateAdapter: LoadingStateAdapter
    lateinit var latestSongLoadingStateAdapter: LoadingStateAdapter
    private lateinit var loadMoreHelper: LoadMoreHelper
    lateinit var concatAdapter: ConcatAdapter

    /**
     * Each load-more callback from LoadMoreHelper calls the presenter's loadInitial.
     */
    private val loadMoreListener = LoadMoreListener { getPresenter().loadInitial() }

    var binding: FragmentUserSongListBinding by LifecycleAwareViewBinding<FragmentUserSongListBinding>(null)

    override fun onFragmentStart() {

    }

    override fun getScreenName(): String {
        return "User Songs"
    }

    fun getPresenter(): UserSongsPresenter {
        return presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Required children are looked up in order, and missingId is moved forward before each
        // lookup so that any failure names the first absent view.
        val view = inflater.inflate(R.layout.fragment_user_song_list, container, false)
        // id of the first required child that turns out to be missing
        var missingId = R.id.main_recycler_view
        val mainRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.main_recycler_view)
        if (mainRecyclerView != null) {
            missingId = R.id.swipe_refresh_layout
            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
            if (refreshLayout != null) {
                missingId = R.id.toolbar_layout
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar_layout)
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarContainerBinding.bind(toolbarView)
                    // The root must be a LinearLayout; a different root type fails this cast with
                    // ClassCastException.
                    binding = FragmentUserSongListBinding(
                        view as LinearLayout,
                        mainRecyclerView,
                        refreshLayout,
                        toolbarBinding
                    )
                    return binding.root
                }
            }
        }
        // For example, if the recycler view and refresh layout are found but the toolbar is not,
        // missingId is toolbar_layout and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears the view down, while the binding
        // is still set.
        getPresenter().onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached here, before the adapters exist and before setUser is called
        // further down.
        getPresenter().onAttach()

        // setup toolbar
        binding.emptyBinding.run {
            this.includedBinding.toolbar.title = getString(R.string.feature_song)

            // The toolbar's navigation button closes this screen.
            this.includedBinding.toolbar.setNavigationOnClickListener { closeScreen() }

            // Pads the toolbar container by the status bar height, for the host activity.
            applyStatusBarPadding(baseActivity, root)
        }

        // setup UserListAdapter
        userInfoAdapter = UserListAdapter()

        // setup SongListAdapter
        hotSongsAdapter = SongListAdapter.create(
            SongListAdapter.ListSongConfig(
                navigationIcon = R.drawable.mark_play_36
            ), this
        )

        latestSongLoadingStateAdapter = LoadingStateAdapter()
        latestSongsAdapter = SongListAdapter.create(
            SongListAdapter.ListSongConfig(
                navigationIcon = R.drawable.mark_play_36
            ), this
        )

        hotSongsLoadingStateAdapter = LoadingStateAdapter()

        // The order of the child adapters is the on-screen order: user row, hot songs, hot loading
        // row, latest songs, latest loading row, so each loading row sits right under its section.
        concatAdapter = ConcatAdapter(
            userInfoAdapter,
            hotSongsAdapter,
            hotSongsLoadingStateAdapter,
            latestSongsAdapter,
            latestSongLoadingStateAdapter
        )

        // setup RecyclerView
        binding.run {
            this.mainRecyclerView.apply {
                setVisible()

                this.layoutManager = LinearLayoutManager(baseActivity)
                this.adapter = concatAdapter

                // The helper must exist before setLatestSongsLoadingState(null) is called, because
                // that method writes its isLoading flag.
                loadMoreHelper = LoadMoreHelper(
                    loadMoreListener,
                    this
                )

                // Converts 10dp for gaps between songs and 20dp for gaps before headers into
                // pixels for this device.
                val itemSpace = dpToPxInt(requireContext(), 10f)
                val headSpace = dpToPxInt(requireContext(), 20f)
                // Top padding is 0 because SectionSpacingDecoration adds a top offset to every
                // row, including the first.
                setPadding(headSpace, 0, headSpace, headSpace)

                // The decoration is added after concatAdapter is assigned, since it reads that
                // field on every layout.
                addItemDecoration(SectionSpacingDecoration(this@UserSongsFragment, headSpace, itemSpace))
            }

            // setup refreshListener
            refreshLayout.setOnRefreshListener { getPresenter().onRefresh() }
        }

        // get passed user value
        val bundle = arguments ?: savedInstanceState

        // Arguments take priority, and savedInstanceState is used only when they are null; without
        // a User under "KEY_USER" the screen closes and the presenter gets no user.
        if (bundle?.getParcelable<User>("KEY_USER") != null) {
            getPresenter().setUser(bundle.getParcelable<User>("KEY_USER")!!)
        } else {
            closeScreen()
        }
    }

    override fun showUserInfo(userProfile: UserProfileUiModel) {
        // A user with no profile shows a count of 0.
        val songsCount = getString(R.string.feature_songs_count, userProfile.user.profile?.songCount ?: 0)
        // Tapping the user row opens PopularSongsFragment for that user's id, through
        // navigateToUserProfile.
        val item = UserListAdapter.UserItem(userProfile.user, songsCount) { navigateToUserProfile(it.id) }
        // The user section always holds exactly one row, which is replaced on each call.
        userInfoAdapter.submitList(listOf(item))
    }

    override fun isScrolledToTop(): Boolean {
        return binding.mainRecyclerView.isAtTop()
    }

    override fun onPageShown() {
        binding.mainRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * The when must be exhaustive, so it covers all three UiModel cases. The hot section keeps the
     * header's more-button callback, and a profile model here throws IllegalArgumentException.
     */
    override fun showHotSongs(songs: List<UiModel>) {
        hotSongsAdapter.submitList(songs.map {
            when (it) {
                is HeaderUiModel -> SongListAdapter.ListItem.HeadItem(
                    it.title,
                    it.onHeaderMoreBtnClicked
                )
                is SongUiModel -> SongListAdapter.ListItem.SongItem(it.song)
                is UserProfileUiModel -> throw IllegalArgumentException("UserProfileUiModel should not be in hot songs list")
            }
        })
    }

    /**
     * Unlike the hot section, latest-song headers are built with a null callback.
     */
    override fun showLatestSongs(songs: List<UiModel>) {
        latestSongsAdapter.submitList(songs.map {
            when (it) {
                is HeaderUiModel -> SongListAdapter.ListItem.HeadItem(it.title, null)
                is SongUiModel -> SongListAdapter.ListItem.SongItem(it.song)
                is UserProfileUiModel -> throw IllegalArgumentException("UserProfileUiModel should not be in latest songs list")
            }
        })
    }

    override fun setHotSongsLoadingState(loadingState: LoadingStateAdapter.LoadingState?) {
        // A null state submits an empty list, so the section's loading row disappears; any other
        // state shows exactly one row.
        hotSongsLoadingStateAdapter.submitList(if (loadingState == null) emptyList() else listOf(loadingState))
    }

    override fun setLatestSongsLoadingState(loadingState: LoadingStateAdapter.LoadingState?) {
        latestSongLoadingStateAdapter.submitList(if (loadingState == null) emptyList() else listOf(loadingState))
        // Only the latest section resets the load-more flag, so a further load can start once its
        // loading row is gone; the hot section's state does not affect it.
        if (loadingState == null) loadMoreHelper.isLoading = false
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // Any PlayableItem is passed on uncast.
        val detailFragment = PlayableDetailFragment.newInstance(playableItem)

        addChildFragment(detailFragment, sharedElement = sharedElement)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Non-Song items are dropped, but the index is looked up in the unfiltered list, so the
        // two line up only when every item is a Song.
        val songs = list.filterIsInstance<Song>()
        getPresenter().playSongs(ArrayList(songs), list.indexOf(playableItem))
    }

    override fun onMoreClicked() {
    }

    /**
     * Lets callers of the view resolve string resources through this fragment's context.
     */
    override fun getStringResource(resId: Int): String {
        return getString(resId)
    }

    override fun navigateToUserProfile(id: String) {
        // The id goes under "args_user", the key PopularSongsFragment reads in onCreate.
        val popularSongsFragment = PopularSongsFragment().apply {
            arguments = bundleOf("args_user" to id)
        }
        addChildFragment(popularSongsFragment)
    }

}
