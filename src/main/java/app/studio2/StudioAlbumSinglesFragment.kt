/*
 * A fragment that lists studio singles and lets the user open one for editing. The view binding is
 * built by hand in onCreateView. onViewCreated then wires the toolbar and the list, publishes the
 * list as songsDataListView and only then calls presenter.onAttach. A fragment result under
 * UPDATE_SINGLE_SONG_DATA_KEY makes the presenter reload, and tapping a row or its image opens
 * StudioSongFragment. onDestroy detaches the presenter and removes the result listener.
 */
package app.studio2

import app.adapter.SongListAdapter
import app.album.ui.SongListPresenter
import app.callback.RefreshListener
import app.playable.list.PlayableItemAdapter
import app.ui.listener.ListActions
import app.util.addFragment
import app.util.applyStatusBarPadding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentStudioSingleSongsBinding
import app.binding.ToolbarTextBinding
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StudioAlbumSinglesFragment : HiltStudioAlbumSinglesFragmentBase(),
    SongListView, SongListAdapter.SongListListener {

    override fun getScreenName(): String = "Studio album singles"

    override fun onFragmentStart() = Unit

    @Inject
    lateinit var presenter: SongListPresenter

    /**
     * Assigned only in onCreateView, so every use of binding must come after view creation.
     */
    private var binding: FragmentStudioSingleSongsBinding by LifecycleAwareViewBinding(null)
    /**
     * This is lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var songsDataListView: DataListView

    /**
     * Built when the fragment is constructed; the fragment acts as the listener for both the
     * adapter and its view holders, and rows show no index.
     */
    private val adapter: SongListAdapter = SongListAdapter(
        listener = this,
        viewHolderFactory = PlayableItemAdapter(
            config = SongListAdapter.ListSongConfig(),
            listener = this,
            showIndex = false
        )
    )

    /**
     * Paging is left to the presenter; the list only signals that more rows are wanted.
     */
    private val loadMoreListener = RefreshListener {
        presenter.loadMoreSongs()
    }

    override fun showSongs(songs: List<Song>) {
        adapter.submitSongs(songs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_single_songs, container, false)
        // Remembers which child view was looked up last, for the error message
        var missingId = R.id.dataList
        val dataList = ViewBindings.findChildViewById<DataListView>(view, missingId)
        if (dataList != null) {
            missingId = R.id.footer
            val footer = ViewBindings.findChildViewById<View>(view, missingId)
            if (footer != null) {
                // Casting the root to LinearLayout throws ClassCastException if the layout root is
                // some other type.
                binding = FragmentStudioSingleSongsBinding(view as LinearLayout, dataList, ToolbarTextBinding.bind(footer))
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
        parentFragmentManager.clearFragmentResultListener(UPDATE_SINGLE_SONG_DATA_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.footer.toolbar.apply {
            title = getString(R.string.studio_album_add_single)
            // Pads the toolbar so it does not sit under the status bar.
            requireBaseActivity().applyStatusBarPadding(this)
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        binding.dataList.apply {
            setAdapter(this@StudioAlbumSinglesFragment.adapter)
            setOnMoreListener(loadMoreListener)
            setOnRetryListener {
                presenter.refreshSongs()
            }
            setRecyclerPadding(20, 20, 20)
        }

        // Must happen before presenter.onAttach below, or the presenter could reach an
        // uninitialized property.
        songsDataListView = binding.dataList

        // The request key and bundle are ignored, so any result under this key reloads the whole
        // list.
        parentFragmentManager.setFragmentResultListener(UPDATE_SINGLE_SONG_DATA_KEY, this) {
            _, _ ->
            presenter.refreshSongs()
        }

        presenter.onAttach()
    }

    /**
     * The playableItems list is ignored; only the selected item's id and this class's name are
     * passed to the song screen.
     */
    override fun onPlayableItemsSelect(playableItem: PlayableItem, playableItems: List<PlayableItem>) {
        requireBaseActivity().addFragment(R.id.fragment_view, StudioSongFragment.newInstance(playableItem.id, javaClass.name))
    }

    /**
     * Opens the same screen as selecting the row; the shared image view is not used for a
     * transition.
     */
    override fun onItemImageClick(playableItem: PlayableItem, sharedImageView: SimpleDraweeView) {
        requireBaseActivity().addFragment(R.id.fragment_view, StudioSongFragment.newInstance(playableItem.id, javaClass.name))
    }

    override fun onMoreClicked() {
        // do nothing
    }

    /**
     * Retry from the list goes through the listener set in onViewCreated, not through this method.
     */
    fun onRetry() {
        // do nothing
    }

    companion object {
        /**
         * Any fragment that sets a result under this key in the same fragment manager triggers a
         * refresh here.
         */
        const val UPDATE_SINGLE_SONG_DATA_KEY = "REQUEST_KEY_UPDATE_SINGLE_SONG_DATA"
    }
}
