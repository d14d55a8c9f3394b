/*
 * Shows the albums the presenter offers for a song in a vertical list and lets the user pick one.
 * The album id comes from the launching intent and is passed to presenter.selectAlbum at startup
 * and on retry, while a click on a row passes that row's album id instead. The presenter answers
 * through showShows, showEmpty and setLiked, which switch between the list, the retry view and the
 * progress bar. Scrolling is handed to a LoadMoreHelper that calls presenter.loadNextPage. The
 * presenter is attached at the end of onCreate, once every view exists, and detached in onDestroy.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.album

import app.edit.EditAlbum as AlbumItem
import app.edit.EditAlbumAdapter as EditSongAlbumAdapter
import app.albums.AlbumListView as EditSongAlbumContract
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorContentBinding3
import app.binding.CoordinatorTabBinding
import app.binding.RecyclerFaultBinding
import app.binding.ToolbarContainerBinding
import app.hilt.editsongalbum.HiltActivity
import app.hilt.editsongalbum.LikedShowView
import javax.inject.Inject
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.ui.listeners.ClickDispatcher
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

/**
 * Screen for picking a song's album. Picking an album and the retry button call
 * presenter.selectAlbum; the bottom button (nvWifi) returns the picked album.
 */
@AndroidEntryPoint
class EditSongAlbumActivity : LikedShowView, HiltActivity(), EditSongAlbumAdapter.OnAlbumCheckedListener {

    /**
     * Hilt fills this during super.onCreate, so nothing may read it before that call.
     */
    @Inject
    lateinit var presenter: EditSongAlbumContract

    /**
     * Set in onCreate before any presenter call, because every view callback reads it.
     */
    private lateinit var binding: CoordinatorContentBinding3
    /**
     * Created inside onCreate with this activity as its checked listener, which routes clicks to
     * onAlbumClicked.
     */
    lateinit var editSongAlbumAdapter: EditSongAlbumAdapter
    /**
     * The lambda reads presenter only when it runs, so creating it at construction, before
     * injection, does not touch the lateinit field.
     */
    private val scrollListener = { presenter.loadNextPage() }
    /**
     * Stays an empty string when the intent has no album extra, and that value is then passed to
     * selectAlbum as is.
     */
    var albumId = ""

    override fun getScreenName(): String = "Edit Song Album"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null extra skips the block and leaves albumId unchanged.
        intent.getParcelableExtra<Album>("EDIT_SONG_ALBUM")?.let { album ->
            albumId = album.id
        }
        binding = inflateBinding()
        setContentView(binding.root)

        binding.content.toolbarLayout.toolbar.root.title = getString(R.string.select_album)
        applyStatusBarPadding(binding.content.toolbarLayout.root)
        binding.content.toolbarLayout.toolbar.root.setNavigationOnClickListener {
            finish()
        }
        binding.content.editAlbumlist.setVisible()
        binding.content.editAlbumlist.apply {
            layoutManager = LinearLayoutManager(this@EditSongAlbumActivity, RecyclerView.VERTICAL, false)
            editSongAlbumAdapter = EditSongAlbumAdapter(this@EditSongAlbumActivity)
            adapter = editSongAlbumAdapter
            LoadMoreHelper(scrollListener, this)
            addItemSpacing(10, 0, 0, 20, 20)
        }

        binding.content.editAlbumRetry.setOnRetryButtonClickListener {
            presenter.selectAlbum(albumId)
        }
        // The page's bottom button hands the picked album back to the song editor.
        binding.content.nvWifi.setOnClickListener(ClickDispatcher(this, 110))

        // The initial selection is requested before onAttach, so anything the presenter does on
        // attach runs after this call.
        presenter.selectAlbum(albumId)
        presenter.onAttach()
    }

    // Inflates the layout and binds its views; a missing required view throws.
    private fun inflateBinding(): CoordinatorContentBinding3 {
        // Inflated with no parent, so setContentView attaches it afterwards.
        val rootView = layoutInflater.inflate(R.layout.recycler_fault, null, false)
        val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.editSongAlbumContentView)
        if (contentView != null) {
            // missingId always holds the id currently being looked up, so the single throw below
            // names the first view that was not found; for example, if the list is absent, the
            // chain stops with missingId equal to R.id.editAlbumlist.
            var missingId = R.id.editAlbumProgress
            val editAlbumProgress = ViewBindings.findChildViewById<ProgressBar>(contentView, R.id.editAlbumProgress)
            if (editAlbumProgress != null) {
                missingId = R.id.editAlbumRetry
                val editAlbumRetry = ViewBindings.findChildViewById<DefaultFault>(contentView, R.id.editAlbumRetry)
                if (editAlbumRetry != null) {
                    missingId = R.id.editAlbumlist
                    val editAlbumlist = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.editAlbumlist)
                    if (editAlbumlist != null) {
                        missingId = R.id.save
                        val button = ViewBindings.findChildViewById<PageBottomButton>(contentView, R.id.save)
                        if (button != null) {
                            // The content container must be a RelativeLayout; any other type fails
                            // here with a ClassCastException rather than the missing-view error.
                            val contentRoot = contentView as RelativeLayout
                            missingId = R.id.headerView
                            val toolbarLayoutView = ViewBindings.findChildViewById<View>(contentView, R.id.headerView)
                            if (toolbarLayoutView != null) {
                                val toolbarLayout = ToolbarContainerBinding.bind(toolbarLayoutView)
                                val content = RecyclerFaultBinding(
                                    contentRoot,
                                    editAlbumProgress,
                                    editAlbumRetry,
                                    editAlbumlist,
                                    button,
                                    toolbarLayout
                                )
                                // The tab view is looked up on the root, not inside the content
                                // container, and it has its own throw because missingId is not
                                // updated for it.
                                val tabView = ViewBindings.findChildViewById<View>(rootView, R.id.tabView)
                                if (tabView == null) {
                                    val resourceName = rootView.resources.getResourceName(R.id.tabView)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                                // Only checks that the required views of the included layout exist.
                                CoordinatorTabBinding.bind(tabView)
                                return CoordinatorContentBinding3(rootView as CoordinatorLayout, content)
                            }
                        }
                    }
                }
            }
            // Reached only when the container exists but one of its children does not.
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when the content container itself is absent.
        val resourceName = rootView.resources.getResourceName(R.id.editSongAlbumContentView)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only the list and the retry view are switched; the progress bar keeps whatever state
     * setLiked last gave it.
     */
    override fun showEmpty() {
        binding.content.editAlbumlist.setGone()
        binding.content.editAlbumRetry.setVisible()
    }

    /**
     * Clears the empty state before showing data, so a successful retry returns the screen to the
     * list.
     */
    override fun showShows(shows: List<AlbumItem>) {
        binding.content.editAlbumRetry.setGone()
        binding.content.editAlbumlist.setVisible()
        editSongAlbumAdapter.submitList(shows)
    }

    /**
     * Drives only the progress bar's visibility, using the isLiked flag.
     */
    override fun setLiked(isLiked: Boolean) {
        binding.content.editAlbumProgress.setVisibleState(isLiked)
    }

    /**
     * Does not update albumId, so a later retry still sends the id that came from the intent.
     */
    override fun onAlbumClicked(albumItem: AlbumItem) {
        presenter.selectAlbum(albumItem.album.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the presenter remains attached until the activity's own
        // teardown is done.
        presenter.onDetach()
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
