/*
 * Shows an album's songs in a checkable, drag-reorderable list and passes each user action to an
 * injected presenter, while the overridden display methods switch between the spinner, the list
 * and the retry view. onCreate builds the binding by hand, gives the presenter the album id from
 * the intent, wires the adapter with drag support and calls onAttach last; onDestroy calls
 * onDetach. Adding songs opens a second screen through a result launcher. An OK return from that
 * screen is passed on to this screen's caller and reloads the songs.
 */
package com.lorvinix.lorvinix.view.activity.album

import activityresult.DisplayView
import activityresult.ManageAlbumSongsBaseActivity
import app.adapter.ManageAlbumSongsAdapter
import app.album.ui.ManageAlbumSongsContract
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import app.binding.FabListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.dragdrop.DragCallback
import app.dragdrop.ItemReleaseListener
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import javax.inject.Inject

@AndroidEntryPoint
class ManageAlbumSongsActivity : ManageAlbumSongsBaseActivity(), DisplayView {

    companion object {

        /**
         * Passed as the first three arguments to addItemSpacing in onCreate.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Hilt fills this during super.onCreate, so nothing may use it before that call.
     */
    @Inject
    lateinit var presenter: ManageAlbumSongsContract

    private lateinit var binding: FabListBinding

    private lateinit var songAdapter: ManageAlbumSongsAdapter

    /**
     * Assigned after the adapter because DragCallback takes the adapter, while the adapter's
     * release listener reads this field only when a drag begins, by which time it is set.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    override fun getScreenName(): String = "Studio album songs manage"

    /**
     * The result callback runs for every return from the launched screen, whatever the result
     * code. On an OK result it reports success to the caller, shows the toast and reloads the list.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Marking the result here means the caller sees success even if the user later leaves
            // with back.
            setResult(Activity.RESULT_OK)
            Toast.makeText(this, R.string.edit_single_successful_message, Toast.LENGTH_SHORT).show()
            presenter.resetSongs()
        }
    }

    /**
     * Opens AddSongsToAlbumFromSingleActivity for the given album id; its return is handled by the
     * launcher callback above.
     */
    override fun showTitle(albumId: String) {
        Intent(this, AddSongsToAlbumFromSingleActivity::class.java).also {
            it.putExtra("KEY_ALBUM_ID", albumId)
            launcher.launch(it)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Only the delete button reacts to the flag, which is passed straight to setVisibleState.
        binding.deleteSongButton.setVisibleState(loading)
    }

    override fun showRetry() {
        // Changes no view; it only marks this screen's result as OK for the caller.
        setResult(Activity.RESULT_OK)
    }

    override fun showProgress() {
        // Hides the spinner and the retry view and shows the list; hideProgress below does the
        // reverse for the spinner and the list.
        binding.songLoading.setGone()
        binding.songList.setVisible()
        binding.songRetry.setGone()
    }

    override fun hideProgress() {
        binding.songLoading.setVisible()
        binding.songList.setGone()
        binding.songRetry.setGone()
    }

    override fun showCount(count: Int) {
        // For example, a count of 3 fills the count template with 3, while 0 or any negative count
        // falls back to the plain edit title.
        binding.toolbar.title = if (count > 0){
            getString(R.string.studio_switch_album_song_count_template, count)
        } else {
            getString(R.string.studio_album_edit_title)
        }
    }

    override fun showError() {
        binding.songLoading.setGone()
        binding.songList.setGone()
        binding.songRetry.setVisible()
        // Each error replaces the previous listener; a retry first shows the spinner through
        // hideProgress, then asks the presenter to reload.
        binding.songRetry.setOnRetryButtonClickListener {
            hideProgress()
            presenter.resetSongs()
        }
    }

    override fun showEmpty() {
        Snackbar.make(binding.coordinator, "", Snackbar.LENGTH_LONG).also {
            // The action reads the album id again from this activity's intent, not from the
            // presenter, and its result goes to the same launcher callback.
            it.setAction(R.string.edit_single_snackbar_edit) { launcher.launch(Intent(this, AddSongsToAlbumFromSingleActivity::class.java).putExtra("KEY_ALBUM_ID", intent?.extras?.getString("KEY_ALBUM_ID"))) }
            it.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // Only a snackbar that ran out on its own commits the change
                    if (event == BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT) {
                        presenter.clearSavedSongs()
                    }
                }
            })
        }.show()
    }

    override fun showItems(list: List<ManageAlbumSongsAdapter.AdapterItem>) {
        songAdapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are looked up one by one; the first missing one aborts with its resource name
        val view: View = layoutInflater.inflate(R.layout.fab_list, null, false)
        val deleteSongButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.deleteSongButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.deleteSongButton))
        val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.manageAlbumSongsBottomButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.manageAlbumSongsBottomButton))
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.coordinator))
        val songList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.songList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.songList))
        val songLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.songLoading)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.songLoading))
        val songRetry = ViewBindings.findChildViewById<DefaultFault>(view, R.id.songRetry)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.songRetry))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.include)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.include))
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        binding = FabListBinding(root, deleteSongButton, bottomButton, coordinator, songList, songLoading, songRetry, toolbar).also {
            // The content view is set only after every required child has been found.
            setContentView(root)
            it.toolbar.setNavigationOnClickListener { onBackPressed() }
            applyStatusBarPadding(it.toolbar)
        }

        // A missing extras bundle or album id closes the screen instead of passing an id.
        intent?.extras?.getString("KEY_ALBUM_ID")?.also {
            presenter.setAlbumId(it)
        } ?: finish()

        binding.songList.apply {
            songAdapter = ManageAlbumSongsAdapter(
                object : ItemReleaseListener {
                    override fun onItemReleased(viewHolder: RecyclerView.ViewHolder) {
                        // The adapter reports which holder was released, and the touch helper
                        // starts dragging that holder.
                        itemTouchHelper.startDrag(viewHolder)
                    }
                },
                object : ManageAlbumSongsAdapter.AlbumSongsCallback {
                    override fun onSongChecked(song: Song, checked: Boolean) {
                        presenter.onSongToggled(song, checked)
                    }

                    override fun onSongsReordered(list: ArrayList<Song>) {
                        // The adapter's new order is handed over as a full list, not as a single
                        // move.
                        presenter.setSongs(list)
                    }

                    override fun onDragFinished() {
                        // Ending a drag makes the same presenter call as the bottom button.
                        presenter.onAlbumOpened()
                    }
                }
            )
            itemTouchHelper = ItemTouchHelper(DragCallback(songAdapter)).also { it.attachToRecyclerView(this) }
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            addItemSpacing(INITIAL_VALUE, INITIAL_VALUE, INITIAL_VALUE, 20, 20)
        }

        // Delete takes the checked songs out of the album, saves the album's songs and returns.
        binding.deleteSongButton.setOnClickListener {
            // Selected songs must be marked before applyChanges, so the removal is part of what
            // gets applied.
            presenter.markSelectedForRemoval()
            presenter.applyChanges()
        }
        binding.bottomButton.setOnClickListener { presenter.onAlbumOpened() }

        // Called last so that any display callback it triggers finds the binding and adapter
        // already initialized.
        presenter.onAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy pairs with the onAttach at the end of onCreate.
        presenter.onDetach()
    }
}
