/*
 * Lets the user select songs in a playlist, delete them after a confirm dialog and return the
 * edited playlist to the caller. onCreate reads the playlist from the "PLAYLIST" extra, gives it
 * to the injected presenter, attaches this activity as the view and hands the presenter the
 * RecyclerView. From then on the presenter drives the screen through the ManagePlaylistView
 * callbacks, such as progress, empty state, selection title, scroll, delete dialog and
 * finishWithResult, until onDestroy detaches it. Back and home navigation ask for confirmation
 * whenever the presenter reports unsaved changes.
 */
package com.lorvinix.lorvinix.view.playlist.manageplaylistsongs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.common.ui.ext.view.ViewHelpers
import app.main.core.presenter.playlist.managesongs.ManagePlaylistPresenter
import app.main.core.util.ListItemDecoration
import app.main.core.util.view.ViewUtils
import app.ui.BaseActivity
import app.main.core.view.playlist.managesongs.DeleteSongClickListener
import app.main.core.view.playlist.managesongs.FinishEditClickListener
import app.main.core.view.playlist.managesongs.ManagePlaylistView
import app.main.core.view.playlist.managesongs.NavigationClickListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import javax.inject.Inject

class LanroFenSongsActivity: BaseActivity(), ManagePlaylistView {

    private var snackbar: Snackbar? = null
    /**
     * Stays null only when the extra is missing, and in that case onCreate finishes before
     * anything else uses it.
     */
    private var playlist: Playlist? = null
    @Inject
    lateinit var presenter: ManagePlaylistPresenter<ManagePlaylistView>

    override fun showProgress(show: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.manage_playlist_songs_recyclerview_progress)
        ViewUtils.setVisible(progressBar, show)
    }

    /**
     * The progress bar and the list are switched opposite to each other, so only one of them shows
     * at a time.
     */
    override fun showLoading(loading: Boolean) {
        ViewUtils.setProgressVisible(findViewById(R.id.manage_playlist_songs_recyclerview_progress), loading)
        ViewUtils.setVisible(findViewById(R.id.manage_playlist_songs_recyclerview), !loading)
    }

    /**
     * The progress bar is hidden whatever the value, and the list and the status text get opposite
     * visibility; the ?. calls skip a view that findViewById does not find.
     */
    override fun showEmptyState(empty: Boolean) {
        // Hide the progress bar
        ViewUtils.hide(findViewById(R.id.manage_playlist_songs_recyclerview_progress))

        findViewById<RecyclerView?>(R.id.manage_playlist_songs_recyclerview)?.visibility = if (empty) View.GONE else View.VISIBLE
        findViewById<TextView?>(R.id.manage_playlist_songs_recyclerview_status_text)?.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * The positive button deletes through the presenter (kind 0), and the negative button only
     * hides the progress bar (kind 1).
     */
    override fun showDeleteConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.playlist_edit_delete_playlist))
            .setMessage(resources.getString(R.string.delete_playlist_message))
            .setPositiveButton(resources.getString(R.string.dialog_check), DialogButtonListener(0, this))
            .setNegativeButton(resources.getString(R.string.dialog_cancel), DialogButtonListener(1, this))
            .show()
    }

    /**
     * kind 0 is the confirm button and deletes the selected songs. kind 1 is cancel and only hides
     * the progress bar. Any other kind throws. target must be a LanroFenSongsActivity, or
     * the cast throws.
     */
    class DialogButtonListener(private val kind: Int, private val target: Any):DialogInterface.OnClickListener {
        /**
         * The action depends only on the kind given at construction, and which is ignored.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            when(kind){
                0 -> (target as LanroFenSongsActivity).presenter.deleteSelectedSongs()
                1 -> (target as LanroFenSongsActivity).showProgress(false)
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * For example, a count of 3 shows the delete button and formats 3 into the
     * playlist_edit_choosed title, while 0 hides the button and restores the plain title.
     */
    override fun updateSelectionTitle(count: Int){
        if(count > 0){
            findViewById<FloatingActionButton>(R.id.manage_playlist_songs_delete_song_fab).show()
            findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.playlist_edit_choosed, count)
        }
        else{
            findViewById<FloatingActionButton>(R.id.manage_playlist_songs_delete_song_fab).hide()
            findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.playlist_edit_manage_songs)
        }
    }

    /**
     * Confirming calls super.onBackPressed directly, which skips this check. Cancelling only
     * closes the dialog and stays on the screen.
     */
    override fun onBackPressed() {
        if (presenter.hasUnsavedChanges()) {
            AlertDialog.Builder(this)
                .setMessage(getString(R.string.usaved_change_confirmation))
                .setPositiveButton(R.string.dialog_check) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.dialog_cancel) { _, _ -> }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_playlist_songs)

        // Reads the same "PLAYLIST" key that finishWithResult writes the result under.
        playlist = intent?.extras?.getParcelable("PLAYLIST")
        if (playlist == null) {
            finish()
            // Returning here keeps the presenter from being given a null playlist, and that is why
            // the !! below holds.
            return
        }
        // The playlist is set before the view is attached, so it is already there when the
        // presenter first works with the view.
        presenter.setPlaylist(playlist!!)
        presenter.attachView(this)

        findViewById<FloatingActionButton>(R.id.manage_playlist_songs_delete_song_fab).setOnClickListener(DeleteSongClickListener(this))
        findViewById<TextView>(R.id.manage_playlist_songs_edit_finish).setOnClickListener(FinishEditClickListener(this))
        ViewHelpers.setupView(this, findViewById(R.id.manage_playlist_songs_recyclerview_refresh_layout))

        // Set RecyclerView
        findViewById<RecyclerView>(R.id.manage_playlist_songs_recyclerview).run {
            addItemDecoration(ListItemDecoration(this@LanroFenSongsActivity, 1, false, false))
            layoutManager = ViewHelpers.createLayoutManager(this@LanroFenSongsActivity, 1)
            // The decoration and layout manager are set before the presenter gets the list.
            presenter.attachRecyclerView(this)
        }

        findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.playlist_edit_manage_songs)

        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.playlist_edit_manage_songs)
        ViewHelpers.setupView(this, findViewById(R.id.toolbarLayout))
        // Both the toolbar navigation button and the home menu item end up in onBackPressed.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching here means the presenter stops calling this activity once it is destroyed.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item goes through onBackPressed so that the unsaved-changes dialog also
            // applies to it.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Returns the presenter's copy of the playlist, not the playlist field, under "PLAYLIST" with
     * RESULT_OK, and closes without the unsaved-changes dialog.
     */
    override fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("PLAYLIST", presenter.getPlaylist())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun scrollToTop() {
        findViewById<RecyclerView>(R.id.manage_playlist_songs_recyclerview).scrollToPosition(0)
    }

    override fun getScreenName() = "Manage Playlist's songs"
}
