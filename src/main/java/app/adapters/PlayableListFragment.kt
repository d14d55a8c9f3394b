/*
 * Shows the detail page of a playable list, either a Playlist or an Album, and relays the user's
 * actions to an injected PlayableListContract presenter, which reports back through the
 * PlayableListView calls to show songs, comments, the header and the empty and retry states.
 * onCreateView checks the layout's child views and hands them to the base fragment. onViewCreated
 * then places the banner ad, adds the content view to the page body and builds the song list with
 * its ListSongRankAdapter and LoadMoreHelper, so song callbacks need it to have run first. The
 * flags ownsList and listEmpty are set by showOwnerControls, showEmptyState and clearSongs, and
 * together decide in showAddSongs what the empty-playlist controls show. Editors and song managers
 * open through activity result launchers, whose results either refresh the album, close the screen
 * or call the presenter.
 */
package app.adapters

import app.account.ui.PlaylistBottomSheet
import app.activity2.PlayableDetailFragment
import app.adapter.AdapterDelegate
import app.adapter.DelegateAdapter
import app.adapter.ListSongRankAdapter
import app.ads.AdPlacer
import app.ads.AdType
import app.comment4.CommentItems
import app.comments.ui.ChildCommentFragment
import app.core.DelegateAdapterItem
import app.core.Entity2
import app.display.PlayableListItem
import app.display.Presentable
import app.playlist.PlayableListContract
import comment.CommentView
import app.support.AppHelper
import app.support.LoadMoreHelper
import app.merch.ActionClickListener
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.formatDate
import app.util.setBlurredImage
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setVisible
import app.util.setVisibleState
import app.util.time.DatePattern
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentDetailPlayablelistBinding

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.PlayableList
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.playlist.EditPlaylistActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.widget.ListHead
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Detail screen shared by playlists and albums. Most branches switch on whether presenter.getItem() is
 * a Playlist or an Album, and other PlayableList types fall through to neutral defaults.
 */
@AndroidEntryPoint
class PlayableListFragment :
    HiltPlayableItemFragment<PlayableList>(),
    PlayableListView,
    ListSongRankAdapter.RankListener,
    CommentItems.Listener {

    /**
     * Injected by Hilt when the fragment is attached; most callbacks read the current list through
     * presenter.getItem() and branch on whether it is a Playlist or an Album.
     */
    @Inject
    lateinit var presenter: PlayableListContract

    /**
     * Created in onViewCreated; showSongs or clearSongs called before then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: ListSongRankAdapter

    /**
     * Assigned in onCreateView once every required child view has been found.
     */
    var binding: FragmentDetailPlayablelistBinding by LifecycleAwareViewBinding<FragmentDetailPlayablelistBinding>(null)

    /**
     * Built in onViewCreated over the bottom song RecyclerView; showSongs clears its isLoading
     * flag after each batch of songs arrives.
     */
    private lateinit var loadMorePlayableItemHelper: LoadMoreHelper

    /** Whether the signed-in user owns the list, and whether the list shows that it has no songs. */
    private var ownsList = false
    /**
     * Set true by showEmptyState and false by clearSongs; read only by showAddSongs.
     */
    private var listEmpty = false

    /**
     * Handed to LoadMoreHelper in onViewCreated; invoking it asks the presenter for more items.
     */
    private val scrollListener: () -> Unit = { presenter.loadMore() }

    /**
     * View type 0 is rendered by CommentItems, with this fragment as its listener; the unchecked
     * cast widens the delegate's generic types so it fits the SparseArray. This adapter serves the
     * tab list that bindViewModel sets up.
     */
    private val delegateAdapter = DelegateAdapter(SparseArray<AdapterDelegate<DelegateAdapterItem, RecyclerView.ViewHolder>>().apply {
        put(0, CommentItems(this@PlayableListFragment) as AdapterDelegate<DelegateAdapterItem, RecyclerView.ViewHolder>)
    })

    /**
     * Filled in onViewCreated with the playlist banner and released in onReloadRequested.
     */
    private val bannerAdsManager = AdPlacer()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires; only RESULT_OK asks the presenter to update the album.
     */
    private val albumEditorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.updateAlbum()
        }
    }

    /**
     * Its result is ignored, so the page does not refresh itself after the song manager closes.
     */
    private val manageAlbumSongsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** The editor hands back a deleted playlist disabled: its page closes, back to the screen it was opened from. */
    val editPlaylistLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // If the result has no data or no playlist extra, the safe calls give null, `null ==
        // false` is false, and the screen stays open; only an explicit enable of false closes it.
        if (it.resultCode == Activity.RESULT_OK && (it.data?.let(ParcelableExtras::getEditDetailPlaylist) as Playlist?)?.enable == false) {
            closeScreen()
        }
    }

    /** Saved songs: the playlist is fetched again, past its cached copy, which lists the old songs. */
    val lanroFenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled or failed result leaves the page as it is.
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.setLikeEnabled(true)
        }
    }

    override fun getScreenName(): String {
        // The screen name follows the runtime type of presenter.getItem(), and any other type reports
        // "unknown".
        return when (val item = presenter.getItem()) {
            is Playlist -> "Playlist detail"
            is Album -> "Album detail"
            else -> "unknown"
        }
    }

    /**
     * The cover view is passed along so the child detail fragment can run its shared element
     * transition from it.
     */
    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        addChildFragment(
            PlayableDetailFragment.newInstance(playableItem),
            view = sharedElement,
        )
    }

    /**
     * Gives the base fragment the same presenter, typed as a CommentView, for its comment
     * handling.
     */
    override val detailPresenter: CommentView<PlayableList> get() = presenter

    override fun onReloadRequested() {
        super.onReloadRequested()
        // Runs after the base reload, so the banner ad is dropped once the base class has
        // restarted loading.
        bannerAdsManager.release()
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // The presenter receives the item's position in the given list; if the item is not in it,
        // indexOf returns -1 and that is passed on as is.
        presenter.playItemAt(list.indexOf(playableItem))
    }

    override fun showSongs(songs: List<Song>) {
        listAdapter.submitSongs(songs)
        // Cleared only after the songs are submitted, so the helper can ask for the next batch.
        loadMorePlayableItemHelper.isLoading = false
    }

    override fun showPlayables(list: List<Entity2>) {
        // Entries that are not DelegateAdapterItem are dropped; for example, a list of three with
        // one other entity shows two rows.
        delegateAdapter.submitList(list.filterIsInstance<DelegateAdapterItem>())
    }

    /**
     * The lifecycle hooks bindViews, setupViews, initState, observeData, releaseBindings,
     * onResumeState and restoreState each forward to one presenter call, so the presenter sees
     * those calls in whatever order the base fragment runs the hooks.
     */
    override fun bindViews() {
        presenter.dismiss()
    }

    override fun setupViews() {
        presenter.onAttach()
    }

    override fun initState() {
        presenter.playItem()
    }

    override fun observeData() {
        presenter.showEmptyList()
    }

    /**
     * Opens the More popup anchored at the end of the header's more button, with the album or the
     * playlist menu by type; for any other PlayableList type nothing is shown.
     */
    override fun saveState() {
        val presenterItem = presenter.getItem()
        when (presenterItem) {
            is Album -> {
                val popupMenu = PopupMenu(requireContext(), pageBinding().sectionOne.moreButton, Gravity.END)
                popupMenu.inflate(R.menu.menu_popup_album_detail)
                val menu = popupMenu.menu
                // Both album actions are made visible on this path, with no ownership check here.
                menu.findItem(R.id.action_edit_album).isVisible = true
                menu.findItem(R.id.action_manage_album_songs).isVisible = true
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_edit_album -> {
                            presenter.openAlbumEditor()
                            true
                        }
                        R.id.action_manage_album_songs -> {
                            presenter.openManageAlbumSongs()
                            true
                        }
                        else -> shareOrReport(menuItem.itemId)
                    }
                }
                popupMenu.show()
            }
            is Playlist -> {
                val popupMenu = PopupMenu(requireContext(), pageBinding().sectionOne.moreButton, Gravity.END)
                popupMenu.inflate(R.menu.menu_popup_playlist_detail)
                val menu = popupMenu.menu
                // Same pattern as the album menu: edit and manage are forced visible, and manage
                // opens the song picker through openLanroFen.
                menu.findItem(R.id.action_edit_playlist).isVisible = true
                menu.findItem(R.id.action_manage_playlist_songs).isVisible = true
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_edit_playlist -> {
                            presenter.openEditPlayList()
                            true
                        }
                        R.id.action_manage_playlist_songs -> {
                            presenter.openLanroFen()
                            true
                        }
                        else -> shareOrReport(menuItem.itemId)
                    }
                }
                popupMenu.show()
            }
        }
    }

    /** Share and Report, of the toolbar's menu and of the More popups; false for any other id. */
    private fun shareOrReport(itemId: Int): Boolean = when (itemId) {
        R.id.action_share_link -> {
            setupShareDialog()
            true
        }
        R.id.action_show_report -> {
            presenter.openReportPage()
            true
        }
        else -> false
    }

    override fun releaseBindings() {
        presenter.onDetach()
    }

    override fun onResumeState() {
        presenter.refresh()
    }

    override fun restoreState() {
        presenter.showEmptyState()
    }

    override fun bindListeners() {
        super.bindListeners()
        // The listener returns true for every id, even ones shareOrReport does not handle, so the
        // toolbar treats each click as consumed.
        pageBinding().toolbar.setOnMenuItemClickListener { menuItem ->
            shareOrReport(menuItem.itemId)
            true
        }
        // The bottom progress bar starts hidden until the presenter calls
        // setProgressVisible(true).
        binding.playableBottomListProgressbar.setGone()
        // Only playlists get the add-songs title, label and click handler; whether they show is
        // decided later by showAddSongs. Albums only get a different VIP icon.
        if (presenter.getItem() is Playlist) {
            pageBinding().sectionOne.actionTitle.text = resources.getString(R.string.playlist_manage_add_songs_now_title)
            pageBinding().sectionOne.actionButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.menu_plus_icon))
            pageBinding().sectionOne.actionButton.text = resources.getString(R.string.playlist_manage_add_songs_now)
            pageBinding().sectionOne.actionButton.setOnClickListener { presenter.openLanroFen() }
            pageBinding().sectionOne.vipButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_nav_positive_vip))
        } else if (presenter.getItem() is Album) {
            pageBinding().sectionOne.vipButton.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.menu_vip_icon))
        }
    }

    override fun bindViewModel(viewModel: Presentable) {
        // Any Presentable other than a PlayableListItem fails here with a ClassCastException.
        val playableListItem = viewModel as PlayableListItem
        pageBinding().tabs.listLayout.recyclerView.setVisible()
        pageBinding().tabs.listLayout.recyclerView.layoutManager =
            LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        // Reattached on each bind, so repeated binds reuse the same delegate adapter.
        pageBinding().tabs.listLayout.recyclerView.adapter = delegateAdapter

        val albumImageUrl = playableListItem.imageUri

        // A null imageUri leaves the toolbar background untouched.
        albumImageUrl?.let {
            pageBinding().toolbarBackground.setBlurredImage(it, 25)
        }

        pageBinding().sectionOne.coverImage.setOnClickListener(ActionClickListener(this@PlayableListFragment, viewModel, 2))

        // Both the failure and the final-image callbacks resume a postponed shared element enter
        // transition, so a broken cover image does not leave the transition waiting.
        pageBinding().sectionOne.coverImage.controller =
            Fresco.newDraweeControllerBuilder()
                .setUri(playableListItem.imageUri)
                .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        if (sharedElementEnterTransition != null) {
                            startPostponedEnterTransition()
                        }
                    }

                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        if (sharedElementEnterTransition != null) {
                            startPostponedEnterTransition()
                        }
                    }
                })
                .build()

        val title = playableListItem.title
        pageBinding().sectionOne.titleText.text = title
        val introductionText = playableListItem.playableList.description
        binding.textPlaylistIntroduction.text = introductionText
        // The introduction title and text both follow whether the description is null or empty.
        binding.textPlaylistIntroduction.setGoneOrVisible(TextUtils.isEmpty(introductionText))
        binding.titlePlaylistIntroduction.setGoneOrVisible(TextUtils.isEmpty(introductionText))
        pageBinding().nameText.text = title

        pageBinding().sectionOne.likeCountText.setOnClickListener {
            presenter.toggleLike()
        }
        // The like count opens the users who liked the list, as a song page's does.
        pageBinding().sectionOne.likeCount.setOnClickListener(app.ui.listeners.ActionClickListener(this, 14))
        // A null count is shown as 0.
        pageBinding().sectionOne.likeCount.setNumberString(AppHelper.formatCount(playableListItem.playableList.likeCount ?: 0))
        pageBinding().sectionOne.playCount.setNumberString(AppHelper.formatCount(playableListItem.playableList.playCount ?: 0))
        pageBinding().sectionOne.shareCount.setNumberString(AppHelper.formatCount(playableListItem.playableList.shareCount ?: 0))

        with(pageBinding().sectionOne.infoText) {
            val context = context
            // Playlists show the formatted last-modified date and their public song count, albums
            // show the formatted publish date, and any other type shows an empty line.
            val additionalMsg = when (val playableList = playableListItem.playableList) {
                is Playlist -> {
                    val lastModified = when (val updatedAt = playableList.lastModified) {
                        null -> null
                        else -> updatedAt.formatDate(DatePattern.FULL_DATE)
                    }
                    val publicSongsTxt = context.resources.getString(R.string.playable_detail_public_num, playableList.publicSongsCount)
                    context.resources.getString(R.string.playable_detail_playlist_additional, lastModified, publicSongsTxt)
                }
                is Album -> {
                    val publishAt = when (val songAt = playableList.publishAt) {
                        null -> null
                        else -> songAt.formatDate(DatePattern.FULL_DATE)
                    }
                    context.resources.getString(R.string.playable_detail_album_additional, publishAt)
                }
                else -> ""
            }
            text = additionalMsg
        }

        // Only albums retitle the song list header with their public song count.
        if (presenter.getItem() is Album) {
            binding.titlePlaylistSongList.title.text = resources.getString(R.string.song_count_title, presenter.getItem().publicSongsCount.toString())
        }

        // The add-to-playlist button shows only when there is at least one public song; a null
        // count counts as 0.
        val publicSongsCount = presenter.getItem().publicSongsCount ?: 0
        pageBinding().sectionOne.addToPlaylistBtn.setVisibleState(publicSongsCount > 0)
    }

    /**
     * Inflates the layout and looks up each required child by id in a fixed order. missingId
     * always holds the id being checked, so the exception names the first one absent. For example,
     * a layout without text_playlist_introduction fails with that resource's name. The view
     * finally returned is the base fragment's, not this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_detail_playablelist, container, false)
        // Looks up every child view of the binding, reporting the first one that is missing
        var missingId = R.id.playable_bottom_list_progressbar
        val progressbar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (progressbar != null) {
            missingId = R.id.playable_bottom_list_recyclerview
            val recyclerview = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
            if (recyclerview != null) {
                missingId = R.id.playable_bottom_list_retry
                val retry = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                if (retry != null) {
                    missingId = R.id.playable_bottom_list_status_text
                    val statusText = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (statusText != null) {
                        missingId = R.id.playable_list_banner_ads
                        val bannerAds = ViewBindings.findChildViewById<FrameLayout>(view, missingId)
                        if (bannerAds != null) {
                            missingId = R.id.text_playlist_introduction
                            val introduction = ViewBindings.findChildViewById<ReadMoreTextView>(view, missingId)
                            if (introduction != null) {
                                missingId = R.id.title_playlist_introduction
                                val introductionTitle = ViewBindings.findChildViewById<ListHead>(view, missingId)
                                if (introductionTitle != null) {
                                    missingId = R.id.title_playlist_song_list
                                    val songListTitle = ViewBindings.findChildViewById<ListHead>(view, missingId)
                                    if (songListTitle != null) {
                                        binding = FragmentDetailPlayablelistBinding(
                                            view as ConstraintLayout,
                                            progressbar,
                                            recyclerview,
                                            retry,
                                            statusText,
                                            bannerAds,
                                            introduction,
                                            introductionTitle,
                                            songListTitle,
                                        )
                                        // Must be set before onViewCreated, which adds contentView
                                        // to the page body.
                                        contentView = binding.root

                                        // Returns the base page view, so contentView is only shown
                                        // once onViewCreated attaches it.
                                        return super.onCreateView(inflater, container, savedInstanceState)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placed after the base setup, into the banner frame from this fragment's binding.
        bannerAdsManager.placeAd(binding.playableListBannerAds, AdType.PLAYLIST_BANNER)

        pageBinding().bodyContainer.addView(contentView)

        binding.playableBottomListRetry.setOnClickListener {
            presenter.refresh()
        }

        pageBinding().sectionOne.clapBtn.setGone()
        binding.playableBottomListRecyclerview.setVisible()
        val layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        binding.playableBottomListRecyclerview.layoutManager = layoutManager

        // Rank backgrounds are turned off, and this fragment receives the adapter's song and cover
        // clicks as its RankListener.
        listAdapter = ListSongRankAdapter(ListSongRankAdapter.ListSongRankAdapterConfig(showRankingBackground = false), this)
        binding.playableBottomListRecyclerview.adapter = listAdapter

        // Must follow the adapter setup on the same RecyclerView; scrolling there invokes
        // scrollListener.
        loadMorePlayableItemHelper = LoadMoreHelper(scrollListener, binding.playableBottomListRecyclerview)

        binding.playableBottomListRecyclerview.addItemSpacing(
            startSpacing = 10,
            paddingStart = 20,
            paddingEnd = 20,
            paddingBottom = 0,
            itemSpacing = 10,
        )
    }

    override fun showPlaylistDialog(songIds: List<String>) {
        // The song ids travel to the sheet under "SONG_IDS".
        PlaylistBottomSheet().apply {
            arguments = Bundle().apply {
                putStringArrayList("SONG_IDS", ArrayList(songIds))
            }
            listener = object : PlaylistBottomSheet.PlaylistSheetListener {
                override fun onSheetDismissed() {
                    // Dismissing the sheet opens playlist creation with the current list parcelled
                    // under "CREATE_SONG_ID_LIST".
                    val createPlaylistIntent = Intent(this@PlayableListFragment.baseActivity, CreatePlaylistActivity::class.java).apply {
                        putExtras(Bundle().apply { putParcelable("CREATE_SONG_ID_LIST", this@PlayableListFragment.presenter.getItem()) })
                    }
                    this@PlayableListFragment.startActivity(createPlaylistIntent)
                }

                override fun onPlaylistSelected(playlist: Playlist) {
                    // Choosing an existing playlist leaves the adding to the presenter.
                    this@PlayableListFragment.presenter.addItemToPlaylist(playlist)
                }
            }
            show(this@PlayableListFragment.requireFragmentManager(), "PLAYLIST_DIALOG")
        }
    }

    override fun showAddToPlaylist(songIds: List<String>) = showPlaylistDialog(songIds)

    override fun showPlayableItem(item: PlayableListItem) = bindViewModel(item)

    /**
     * Only the retry button is hidden; the status text and the list keep their state.
     */
    override fun hideError() = setRetryVisible(false)

    /**
     * A new load starts: the introduction of the previous item is hidden until bindViewModel.
     */
    override fun resetHeader() = hideIntroduction()

    /**
     * Only the text is hidden; the introduction title keeps its visibility until the next bind.
     */
    override fun hideIntroduction() {
        binding.textPlaylistIntroduction.setGone()
    }

    override fun openAlbumEditor(album: Album) {
        val intent = Intent(baseActivity, AlbumEditorActivity::class.java).apply {
            // The whole album is parcelled; the editor's result comes back through
            // albumEditorLauncher.
            putExtra("EDIT_DETAIL", album)
        }
        albumEditorLauncher.launch(intent)
    }

    override fun openManageAlbumSongs(album: Album) {
        val intent = Intent(baseActivity, ManageAlbumSongsActivity::class.java).apply {
            // Only the album id is sent, under "KEY_ALBUM_ID".
            putExtra("KEY_ALBUM_ID", album.id)
        }
        manageAlbumSongsLauncher.launch(intent)
    }

    override fun openEditPlaylist(playlist: Playlist) {
        // The playlist editor uses the same "EDIT_DETAIL" key as the album editor, and its result
        // is checked by editPlaylistLauncher.
        editPlaylistLauncher.launch(Intent(baseActivity, EditPlaylistActivity::class.java).putExtra("EDIT_DETAIL", playlist))
    }

    override fun openLanroFen(playlist: Playlist) {
        lanroFenLauncher.launch(Intent(baseActivity, LanroFenSongsActivity::class.java).putExtra("PLAYLIST", playlist))
    }

    /**
     * The comment itself is not used; the base fragment's comment list is opened.
     */
    override fun showCommentMenu(comment: Comment) = openComments()

    /** The presenter sends the opposite of the comment's like state and reloads the comments. */
    override fun onCommentLike(comment: Comment) = presenter.showReply(comment)

    /**
     * Unliking goes through the same presenter call as liking.
     */
    override fun onCommentUnlike(comment: Comment) = presenter.showReply(comment)

    /** A reply is written in the comment's thread. */
    override fun onCommentAction(comment: Comment) = navigateToComment(comment)

    override fun navigateToComment(comment: Comment) {
        // The child thread gets both the current list and the comment.
        addChildFragment(ChildCommentFragment.newInstance(presenter.getItem(), comment))
    }

    override fun openUserDetails(user: User) = openUserProfile(user)

    override fun onCommentReport(comment: Comment) = presenter.reportComment(comment)

    /** The presenter checks login and phone verification before the delete is confirmed. */
    override fun showDeleteCommentConfirm(comment: Comment) = presenter.deleteComment(comment)

    /**
     * Empties the song adapter and clears listEmpty, so showAddSongs hides the empty-playlist
     * controls until showEmptyState sets the flag again.
     */
    override fun clearSongs() {
        listAdapter.submitList(emptyList())
        listEmpty = false
        showAddSongs()
    }

    /** A list page's owner control is the empty playlist's "Add songs", shown with its empty state. */
    override fun showOwnerControls() {
        ownsList = true
        showAddSongs()
    }

    /** An empty playlist says so, and offers its owner to add songs; a list with songs shows neither. */
    private fun showAddSongs() {
        // For example, an empty Playlist with ownsList false shows the title but hides the button,
        // while any Album hides both whatever the flags are.
        val emptyPlaylist = listEmpty && presenter.getItem() is Playlist
        pageBinding().sectionOne.actionTitle.setVisibleState(emptyPlaylist)
        pageBinding().sectionOne.actionButton.setVisibleState(emptyPlaylist && ownsList)
    }

    override fun setRetryVisible(visible: Boolean) {
        binding.playableBottomListRetry.setVisibleState(visible)
    }

    /**
     * Swaps the song list and its header for the status text, then marks the list empty so that
     * showAddSongs can offer adding songs.
     */
    override fun showEmptyState() {
        binding.titlePlaylistSongList.setGone()
        binding.playableBottomListStatusText.setVisible()
        binding.playableBottomListRecyclerview.setGone()
        listEmpty = true
        showAddSongs()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.playableBottomListProgressbar.setVisibleState(visible)
    }

    companion object {
        @JvmStatic
        fun newInstance(playableList: PlayableList): PlayableListFragment {
            val args = Bundle().apply {
                // The list is parcelled under "ITEM" for the base fragment to read.
                putParcelable("ITEM", playableList)
            }
            return PlayableListFragment().apply {
                arguments = args

                // className joins the class name, the type and the id, so a playlist and an album
                // with the same id get different names. For example, playlist id 42 gives the
                // class name followed by "playlist42"; other types keep the default.
                if (playableList is Playlist) {
                    className = this::class.java.name + "playlist" + playableList.id
                } else if (playableList is Album) {
                    className = this::class.java.name + "album" + playableList.id
                }
            }
        }
    }
}
