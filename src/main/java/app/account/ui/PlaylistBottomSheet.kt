/*
 * Shows a sheet for choosing a playlist for a set of song ids. onCreate passes the SONG_IDS
 * argument to the injected presenter, or dismisses the sheet if it is absent. The view is bound by
 * hand, and onViewCreated wires the adapter, paging, retry and drag behavior. The presenter then
 * drives the sheet through PlaylistSheetView by pushing rows and requesting confirmation dialogs,
 * whose positive buttons report the playlist to listener and close the sheet. presenter.onAttach
 * in onCreate is paired with onDetach in onDestroyView.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.playlist.AddToPlaylistAdapter
import app.paging.OnMoreListener
import app.presenter2.AddToPlaylistView
import app.binding.DataListBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlaylistBottomSheet : BaseBottomSheetFragment(), PlaylistSheetView {
    @Inject
    lateinit var presenter: AddToPlaylistView

    lateinit var binding: DataListBinding2
    /**
     * Set in onViewCreated; showPlaylistItems and retry (ActionFunction kind 0) both use it, so
     * neither may run before the view is created.
     */
    lateinit var adapter: AddToPlaylistAdapter

    /**
     * Optional; when null, selection and dismissal still happen inside the sheet, but nothing
     * outside is told.
     */
    var listener: PlaylistSheetListener? = null

    interface PlaylistSheetListener {
        fun onSheetDismissed()
        fun onPlaylistSelected(playlist: Playlist)
    }

    override fun getPlaylistList(): DataListView = binding.playlistList

    override fun showPlaylistItems(playlistItemList: List<AddToPlaylistAdapter.PlaylistRow>) {
        adapter.submitList(playlistItemList)
        // Runs after every submit, including the first page, so the list's load-more state is
        // reset whenever rows arrive.
        binding.playlistList.finishLoadingMore()
    }

    override fun confirmRemoveSongs(existCount: Int, playlist: Playlist) {
        // In both confirmation dialogs, only the positive button acts; No has a null listener and
        // only closes the dialog, and so does cancelling.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.playlist_confirm_exist, existCount, playlist.name))
            .setPositiveButton(
                getString(R.string.playlist_confirm_yes),
                PlaylistOkListener(this, playlist)
            )
            .setNegativeButton(getString(R.string.playlist_confirm_no), null)
            .setCancelable(true)
            .create()
            .show()
    }

    override fun confirmDeletePlaylist(playlist: Playlist) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.playlist_confirm_title))
            .setMessage(getString(R.string.playlist_confirm_message))
            .setPositiveButton(
                getString(R.string.playlist_confirm_yes),
                PlaylistConfirmListener(this, playlist)
            )
            .setNegativeButton(getString(R.string.playlist_confirm_no), null)
            .setCancelable(true)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.onAttach()

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar)

        // Without SONG_IDS there is nothing to act on, so the sheet dismisses itself at once,
        // after presenter.onAttach has already run.
        val ids = arguments?.getStringArrayList("SONG_IDS")
        if (ids != null) {
            presenter.setSongIds(ids)
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_playlist, container, false)
        // Manual view binding: if the playlistList id is missing, creation fails immediately with
        // the resource name in the message.
        val playlistList = ViewBindings.findChildViewById<DataListView>(view, R.id.playlistList)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.playlistList)
            )
        binding = DataListBinding2(view as LinearLayoutCompat, playlistList, playlistList)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = AddToPlaylistAdapter(object : AddToPlaylistAdapter.Listener {
            override fun onPlaylistSelected(playlist: Playlist) {
                presenter.selectPlaylist(playlist)
            }

            override fun onDismiss() {
                listener?.onSheetDismissed()
                dismiss()
            }
        })

        // BottomSheetBehavior.from throws unless this view's parent carries a BottomSheetBehavior,
        // so the lookup depends on the view already sitting inside the sheet container.
        val bottomSheet = view.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        with(binding.playlistList) {
            setRecyclerPadding(20, 20, 20)
            setAdapter(this@PlaylistBottomSheet.adapter)
            setOnMoreListener(object : OnMoreListener {
                override fun onLoadMore() {
                    presenter.loadMore()
                }
            })
            // Retry clears the shown rows and resets the presenter through ActionFunction kind 0.
            setOnRetryListener { ActionFunction(this@PlaylistBottomSheet, 0)() }
            setOnScrollToTopListener(object : DataListView.OnScrollToTopListener {
                override fun onTopStateChanged(atTop: Boolean) {
                    // Dragging is allowed only while the list is scrolled to the top, so scrolling
                    // up inside the list doesn't drag the sheet down.
                    behavior.isDraggable = atTop
                }
            })
        }
    }
}
