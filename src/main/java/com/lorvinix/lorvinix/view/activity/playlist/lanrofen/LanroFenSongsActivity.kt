/*
 * Shows the songs of one playlist for editing, backed by an injected presenter that loads pages
 * and reports back through the view callbacks below. onCreate inflates and binds the layout by
 * hand and reads the playlist from the launching intent, closing at once if it is absent.
 * Otherwise it wires the list for checking and drag reordering, then gives the playlist to the
 * presenter and starts loading. The callbacks switch which of the progress, list, empty and retry
 * views is visible, set the toolbar title, and finally return the edited playlist to the caller.
 */
package com.lorvinix.lorvinix.view.activity.playlist.lanrofen

import activityresult.ParcelableExtras
import app.adapter.PlaylistAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.ViewClickHandler
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PlaylistSong
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import app.playlist6.PlaylistSongsContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListPageBinding2
import app.binding.ToolbarContainerBinding
import app.dragdrop.DragCallback
import javax.inject.Inject
import app.ui.listeners.ActionClickHandler
import app.ui.listeners.ScreenClickHandler
import app.ui.listeners.SwitchingClickListener
import app.lanrofen.BaseActivity
import app.postfeed.DialogCancelListener
import app.lanrofen.ItemTouchCallback
import app.lanrofen.LanroFenSongsView
import app.lanrofen.PlaylistSongsListener
import app.lanrofen.RemoveSongClickListener
import app.support.AppHelper
import support.DividerDecoration
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState

@AndroidEntryPoint
class LanroFenSongsActivity : BaseActivity(), LanroFenSongsView {

    companion object {
        const val REQUEST_CODE = 0x00
    }

    @Inject
    lateinit var presenter: PlaylistSongsContract
    /**
     * Assigned only when a playlist was passed, so touching it or songAdapter after an early
     * finish throws UninitializedPropertyAccessException.
     */
    lateinit var itemTouchHelper: ItemTouchHelper
    lateinit var songAdapter: PlaylistAdapter
    lateinit var binding: ListPageBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.list_page2, null, false)

        // Looks up a required child of the inflated layout and fails with its resource name when absent
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws, naming the resource, if the layout lacks that id, so a layout change
        // fails here rather than later on a null view.
        val addButton = requireView<FloatingActionButton>(R.id.addButton)
        val bottomButton = requireView<PageBottomButton>(R.id.lanroFenSongsBottomButton)
        val lanroFenSongsRecyclerview = requireView<RecyclerView>(R.id.lanroFenSongsRecyclerview)
        requireView<SwipeRefreshLayout>(R.id.lanroFenSongsSwipeRefreshLayout)
        val noContent = requireView<DefaultEmpty>(R.id.noContent)
        val playlistSongsRetry = requireView<DefaultFault>(R.id.playlistSongsRetry)
        val progressBar = requireView<CircularProgressIndicator>(R.id.progressBarView)
        val toolbarHelper = ToolbarContainerBinding.bind(requireView<View>(R.id.headerView))
        val coordinator = requireView<CoordinatorLayout>(R.id.lanroFenSongsCoordinator)
        // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        // The recycler view and the retry view each fill two constructor slots with the same
        // instance.
        binding = ListPageBinding2(
            rootLayout,
            addButton,
            bottomButton,
            lanroFenSongsRecyclerview,
            noContent,
            playlistSongsRetry,
            progressBar,
            toolbarHelper,
            coordinator,
            lanroFenSongsRecyclerview,
            playlistSongsRetry
        )
        setContentView(rootLayout)

        // From API 33 the helper reads the extras; older versions use the deprecated untyped
        // lookup under the key "PLAYLIST". Missing extras give null either way.
        val currentPlaylist: Playlist? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.let { ParcelableExtras.getPlaylist(it) as Playlist? }
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable<Playlist>("PLAYLIST")
        }

        if (currentPlaylist == null) {
            // finish does not leave onCreate, so the retry listener at the end of this method is
            // still set.
            finish()
        } else {
            with(binding) {
                // The button shows while songs are checked, and removes them from the list.
                addButton.setOnClickListener { presenter.removeSelectedSongs() }

                bottomButton.setOnClickListener(ScreenClickHandler(this@LanroFenSongsActivity, 13))

                lanroFenSongsRecyclerview.run {
                    val decoration = DividerDecoration()
                    // Only the first attribute of DividerDecoration.ATTRS is read; the array is
                    // recycled only after its drawable is taken.
                    val array = this@LanroFenSongsActivity.obtainStyledAttributes(DividerDecoration.ATTRS)
                    decoration.divider = array.getDrawable(0)
                    array.recycle()
                    decoration.orientation = LinearLayout.VERTICAL
                    // With both flags off, dividers appear only between rows, so one row shows
                    // none.
                    decoration.showFirstDivider = false
                    decoration.showLastDivider = false
                    addItemDecoration(decoration)
                    layoutManager = AppHelper.createVerticalLayoutManager(this@LanroFenSongsActivity)
                    hasFixedSize()

                    val dragCallback = ItemTouchCallback(this@LanroFenSongsActivity)
                    val songListener = PlaylistSongsListener(this@LanroFenSongsActivity)
                    // The adapter gets the drag callback and listener, and the ItemTouchHelper
                    // wraps the same adapter, so drags in this list reach it.
                    songAdapter = PlaylistAdapter(dragCallback, songListener)
                    val touchCallback = DragCallback(songAdapter)
                    itemTouchHelper = ItemTouchHelper(touchCallback)
                    itemTouchHelper.attachToRecyclerView(this)

                    adapter = songAdapter
                }

                with(toolbarHelper.includedBinding) {
                    root.title = resources.getString(R.string.manage_playlist_add_songs_title)
                    root.title = getString(R.string.manage_playlist_add_songs_title)
                    applyStatusBarPadding(this@LanroFenSongsActivity, toolbarHelper.root)
                    root.setNavigationOnClickListener(SwitchingClickListener(this@LanroFenSongsActivity, 13))
                }
            }

            // The playlist is handed over before loading starts, so the presenter knows which
            // songs to fetch.
            presenter.apply {
                setPlaylist(currentPlaylist)
                startPagination()
            }
        }

        with(binding.playlistSongsRetry) {
            setOnRetryButtonClickListener(ViewClickHandler(this@LanroFenSongsActivity, 14))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown so the presenter stops calling back into this finished
        // screen.
        presenter.onDetach()
    }

    override fun onBackPressed() {
        // With unsaved changes, "yes" leaves without saving and "no" keeps the screen; otherwise
        // back acts normally.
        if (presenter.hasChanges()) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.song_picker_save_hint))
                .setPositiveButton(R.string.general_yes) { _, _ -> super.onBackPressed() }
                .setNegativeButton(R.string.general_no, DialogCancelListener())
                .create()
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed so it gets the same unsaved-changes
        // prompt.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getScreenName(): String = "Manage Playlist's songs"

    /**
     * Each song is marked checked when checkedSongs contains an equal song, and a header row is
     * put first, so 3 songs give 4 rows with the header at position 0.
     */
    override fun updateSongs(items: ArrayList<PlaylistSong>, checkedSongs: List<PlaylistSong>) {
        val rows = items.map { song ->
            if (song in checkedSongs) {
                PlaylistAdapter.PlaylistItem.PlaylistSongItem(song, true)
            } else {
                PlaylistAdapter.PlaylistItem.PlaylistSongItem(song, false)
            }
        }

        songAdapter.submitList(listOf(PlaylistAdapter.PlaylistItem.HeaderItem) + rows)
    }

    /**
     * Only the bottom button is affected; the remove button is driven by showToast.
     */
    override fun setEditable(isEditable: Boolean) {
        with(binding) {
            bottomButton.isEnabled = isEditable
        }
    }

    /**
     * This and the next three callbacks each set all four state views, leaving exactly one
     * visible, so the result does not depend on earlier calls. Here only the empty view shows.
     */
    override fun onDataChanged() {
        with(binding) {
            progressBar.setGone()
            lanroFenSongsRecyclerview.setGone()
            noContent.setVisible()
            playlistSongsRetry.setGone()
        }

        setEditable(false)
    }

    /**
     * Only the progress indicator shows, and the bottom button is disabled.
     */
    override fun onSaveComplete() {
        with(binding) {
            progressBar.setVisible()
            lanroFenSongsRecyclerview.setGone()
            noContent.setGone()
            playlistSongsRetry.setGone()
        }

        setEditable(false)
    }

    /**
     * Only the song list shows, and this is the one state that enables the bottom button.
     */
    override fun showProgress() {
        with(binding) {
            progressBar.setGone()
            lanroFenSongsRecyclerview.setVisible()
            noContent.setGone()
            playlistSongsRetry.setGone()
        }

        setEditable(true)
    }

    /**
     * Only the retry view shows, and the bottom button is disabled.
     */
    override fun dismissDialog() {
        with(binding) {
            progressBar.setGone()
            lanroFenSongsRecyclerview.setGone()
            noContent.setGone()
            playlistSongsRetry.setVisible()
        }

        setEditable(false)
    }

    /**
     * Changes only the progress indicator and leaves the other views as they are.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        with(binding) {
            progressBar.setVisibleState(isRefreshing)
        }
    }

    /**
     * A positive value, such as 3, shows the remove button and puts 3 into the count title; 0 or
     * less hides it and restores the default title.
     */
    override fun showToast(resId: Int) {
        with(binding) {
            if (resId > 0) {
                addButton.show()
                toolbarHelper.includedBinding.root.title = resources.getString(R.string.manage_playlist_count_title, resId)
            } else {
                addButton.hide()
                toolbarHelper.includedBinding.root.title = resources.getString(R.string.manage_playlist_add_songs_title)
            }
        }
    }

    override fun hideLoading() {
        // Position 0 is the header row that updateSongs puts first.
        binding.lanroFenSongsRecyclerview.scrollToPosition(0)
    }

    override fun showItemCount(count: Int) {
        with(binding) {
            // The value is limited by the max set in showErrorMessage, so the max should be set
            // first.
            progressBar.setProgress(count)
        }
    }

    /**
     * Sets the scale for showItemCount: with max 20, a count of 5 fills a quarter of the
     * indicator.
     */
    override fun showErrorMessage(max: Int) {
        with(binding) {
            progressBar.max = max
        }
    }

    override fun showSongCount(count: Int) {
        // The snackbar has no text, only the undo action for this count.
        val snackbar = Snackbar.make(binding.coordinator, "", Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.general_undo, RemoveSongClickListener(this, count))
        snackbar.addCallback(object : Snackbar.Callback() {
            // Runs on every dismissal, including after undo is tapped, timeout, swipe or
            // replacement, since the event is not checked.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                presenter.removeCachedPage(count)
            }
        })
        snackbar.show()
    }

    /**
     * Returns the presenter's current playlist to the caller as RESULT_OK under "PLAYLIST" and
     * closes the screen.
     */
    override fun hideEmptyState() {
        val data = Intent()
        data.putExtra("PLAYLIST", presenter.getPlaylist())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun showEmptyState() {
        // Submitting an empty list removes the header row too.
        songAdapter.submitList(listOf())
    }

    override fun onRetry() {
        with(binding) {
            // Makes the indicator indeterminate, so the max and progress set earlier no longer
            // show.
            progressBar.isIndeterminate = true
        }
    }
}
