/*
 * Shows one studio album with its details, stats, release status and a paged song list, and passes
 * user actions to the injected presenter. onViewCreated reads the albumId argument, hands it to
 * the presenter and starts loading, wires the retry, load-more and fragment-result listeners, then
 * attaches the presenter. onDestroyView detaches it. The presenter calls back through
 * StudioAlbumView to switch between the loading, error and album layouts and to feed songs. Editor
 * and song-management activities return results that reload the album and post
 * "REQUEST_KEY_IS_ALBUM_UPDATED" to the parent.
 */
package app.studio2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.adapter.SongListAdapter
import app.callback.RefreshListener
import app.album.ui.StudioAlbumContract
import app.playable.list.PlayableItemAdapter
import app.support.AppHelper
import app.ui.listeners.ClickDispatcher
import app.util.addFragment
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setGoneOrVisible
import app.util.setVisible
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioAlbumBinding
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StudioAlbumFragment :
    HiltStudioAlbumFragmentBase(),
    StudioAlbumView,
    SongListAdapter.Listener {

    companion object

    /**
     * Hilt injects this when the fragment attaches, so it is ready by the time onViewCreated uses
     * it.
     */
    @Inject
    lateinit var presenter: StudioAlbumContract

    /**
     * Assigned in onCreateView. Every view callback below reads it, so those callbacks belong to
     * the time between onCreateView and onDestroyView.
     */
    var binding: FragmentStudioAlbumBinding by LifecycleAwareViewBinding(null)
        private set

    /**
     * Built once with the fragment, so it outlives each view. This fragment is the listener for
     * both the list adapter and the item adapter.
     */
    private val adapter = SongListAdapter(
        this,
        PlayableItemAdapter(SongListAdapter.ListSongConfig(), this, true)
    )

    /**
     * The presenter decides what to fetch next.
     */
    private val loadMoreListener = object : RefreshListener {
        override fun refresh() {
            presenter.loadMoreSongs()
        }
    }

    /**
     * Launchers must be registered while the fragment is being created, so they are fields rather
     * than being set up in onViewCreated.
     */
    private val editAlbumLauncher = registerForActivityResult(StartActivityForResult()) {
        // A confirmed edit reloads the album, a deleted one (1001) closes its page; either tells
        // the music page under it. A cancelled editor leaves the screens as they are.
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1001) {
            // The empty Bundle carries nothing; the parent reacts to the key alone.
            parentFragmentManager.setFragmentResult("REQUEST_KEY_IS_ALBUM_UPDATED", Bundle())
            if (it.resultCode == 1001) parentFragmentManager.popBackStack() else presenter.loadAlbum()
        }
    }

    /**
     * Unlike the editor result, only RESULT_OK counts here. The album reloads before the parent is
     * told.
     */
    private val manageSongsLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.loadAlbum()
            parentFragmentManager.setFragmentResult("REQUEST_KEY_IS_ALBUM_UPDATED", Bundle())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentStudioAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an albumId the screen closes, but the setup below still runs either way.
        val albumId = arguments?.getString("albumId")
        if (albumId != null) {
            presenter.setAlbumId(albumId)
            presenter.loadAlbum()
        } else {
            closeScreen()
        }

        binding.layoutStudioAlbumRetry.setOnRetryButtonClickListener {
            presenter.loadAlbum()
        }

        val toolbar = binding.toolbar.toolbar
        requireBaseActivity().applyStatusBarPadding(toolbar)
        toolbar.setNavigationOnClickListener(ClickDispatcher(this, 128))

        binding.dataList.apply {
            setAdapter(this@StudioAlbumFragment.adapter)
            setOnMoreListener(loadMoreListener)
            // Retrying the list reloads the songs, as in StudioAlbumSinglesFragment.
            setOnRetryListener {
                presenter.refreshSongs()
            }
            setRecyclerPadding(0, 0, 0)
        }

        // Registered on the parent manager with this fragment as lifecycle owner. Any screen that
        // posts this key makes the album reload.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_UPDATE_ALBUM_DATA",
            this
        ) { _, _ ->
            presenter.loadAlbum()
        }

        // Attaching comes last, after loadAlbum has been requested and every listener is set.
        presenter.onAttach()
    }

    override fun onDestroyView() {
        // Detaching here, while the binding still exists, pairs with the onAttach in
        // onViewCreated, so each view creation attaches once.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so the listener lasts as long as the
        // fragment, not just its view.
        parentFragmentManager.clearFragmentResultListener("REQUEST_KEY_UPDATE_ALBUM_DATA")
    }

    /**
     * Hides the progress and retry layouts, shows the album layout, then fills every section from
     * the album.
     */
    override fun showAlbum(album: Album) {
        binding.pbStudioAlbumLoading.setGone()
        binding.layoutStudioAlbumRetry.setGone()
        binding.layoutStudioAlbum.setVisible()
        binding.toolbar.apply {
            toolbar.title = album.name
            titleText.setVisible()
            titleText.text = getString(R.string.studio_song_edit)

            // Tapping the title text shares the album.
            titleText.setOnClickListener {
                presenter.onAlbumShare()
            }
        }
        // The songs' head opens the album's song management.
        binding.head.setOnClickListener { presenter.onAlbumPlay() }
        // The draft check comes first: isDraft true shows the draft labels without the status
        // button. Otherwise a public album hides the section. Anything else, for example isDraft
        // null with isPublic false, shows the upcoming labels and a button that opens the editor.
        if (album.isDraft == true) {
            binding.section.root.setVisible()
            binding.section.author.text = getString(R.string.draft)
            binding.section.timestamp.text = getString(R.string.not_yet_released)
            binding.section.btnStudioStatusBar.setGone()
        } else if (album.isPublic) {
            binding.section.root.setGone()
        } else {
            binding.section.root.setVisible()
            binding.section.author.text = getString(R.string.upcoming)
            binding.section.timestamp.text = getString(R.string.on_release)
            binding.section.btnStudioStatusBar.setVisible()
            binding.section.btnStudioStatusBar.setOnClickListener {
                openAlbumEditor(album)
            }
        }
        binding.footer.apply {
            avatar.setImageURI(album.image)
            bioText.text = album.name
            nameText.text = getString(R.string.last_updated_at, album.publishAt)
        }
        binding.loading.apply {
            // A null count shows the unknown string instead of a number. The comment count below
            // has no such fallback.
            summaryThree.value = album.playCount?.let {
                AppHelper.formatCount(it)
            } ?: getString(R.string.unknown)

            summaryTwo.value = album.likeCount?.let {
                AppHelper.formatCount(it)
            } ?: getString(R.string.unknown)

            summaryFour.value = album.shareCount?.let {
                AppHelper.formatCount(it)
            } ?: getString(R.string.unknown)

            summaryOne.value = album.commentCount.let {
                AppHelper.formatCount(it)
            }
        }
        binding.head.apply {
            title.text = getString(
                R.string.song_count,
                album.songsCount ?: 0
            )
        }
        binding.header.apply {
            root.setGoneOrVisible(album.description.isNullOrEmpty())
            listHead.title.text = getString(R.string.about_album)
            readMoreText.text = album.description
        }
    }

    override fun setSongs(songs: List<Song>) {
        // Songs go straight to the adapter; paging state stays with the presenter and the data
        // list.
        adapter.submitSongs(songs)
    }

    override fun refreshList() {
        binding.dataList.refreshList()
    }

    override fun showLoading() {
        // showLoading, showError and showAlbum each leave exactly one of the progress, retry and
        // album layouts visible.
        binding.pbStudioAlbumLoading.setVisible()
        binding.layoutStudioAlbumRetry.setGone()
        binding.layoutStudioAlbum.setGone()
    }

    override fun stopRefreshing() {
        binding.dataList.stopRefreshing()
    }

    override fun showError() {
        binding.layoutStudioAlbumRetry.setVisible()
        binding.pbStudioAlbumLoading.setGone()
        binding.layoutStudioAlbum.setGone()
    }

    override fun startLoadingMore() {
        binding.dataList.startLoadingMore()
    }

    override fun stopLoadingMore() {
        binding.dataList.stopLoadingMore()
    }

    override fun showEmptyState() {
        // Only the song list switches to its empty view; the album details stay on screen.
        binding.dataList.showEmpty()
    }

    override fun hideEmptyState() {
        binding.dataList.showContent()
    }

    fun onMoreLoaded() = Unit

    override fun onMoreClicked() = Unit

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // The shared element is ignored. The song screen gets the item id and this class name.
        addFragment(requireBaseActivity(), R.id.main_container, StudioSongFragment.newInstance(playableItem.id, javaClass.name))
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Selecting an item opens the same song screen as tapping its image; the rest of the list
        // is ignored.
        addFragment(requireBaseActivity(), R.id.main_container, StudioSongFragment.newInstance(playableItem.id, javaClass.name))
    }

    override fun openAlbumEditor(album: Album) {
        val intent = Intent(requireBaseActivity(), AlbumEditorActivity::class.java).apply {
            // The whole album goes in the extra, so Album must be Parcelable or Serializable for
            // this putExtra overload to compile.
            putExtra("EDIT_DETAIL", album)
        }
        editAlbumLauncher.launch(intent)
    }

    override fun openManageSongs(album: Album) {
        val intent = Intent(requireBaseActivity(), ManageAlbumSongsActivity::class.java).apply {
            // Only the album id is passed; the result handler reloads the album rather than
            // reading data back.
            putExtra("KEY_ALBUM_ID", album.id)
        }
        manageSongsLauncher.launch(intent)
    }

    override fun getScreenName() = "Studio album"

    override fun onFragmentStart() = Unit
}
