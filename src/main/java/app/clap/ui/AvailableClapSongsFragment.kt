/*
 * Shows a paged list of songs with a toolbar header, a count message, a progress bar and a fault
 * view, driven by an injected presenter through AvailableClapSongsView. The presenter calls
 * showState to choose which of list, progress bar and fault view is visible, showClapConfig to
 * fill the message, and appendSongs to add each page to the adapter. onCreateView binds the layout
 * by hand and fails at once on any missing view. onViewCreated attaches the presenter and wires
 * the toolbar, list, load-more helper and click listeners. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so its attachment follows the view, not the
 * fragment.
 */
package app.clap.ui

import android.os.Bundle
import app.clap4.SongSwitchAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentAvailableClapSongBinding
import app.binding.ToolbarTextBinding
import app.callback.RefreshListener
import app.callbacks.ClickDispatcher
import app.click.ActionClickListener
import app.clap.ClapSongsContract
import app.support.LoadMoreHelper
import app.support.LoadState
import app.ui.ThunkSupplier
import app.ui.listeners.ViewClickHandler
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.ListTextTitle
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AvailableClapSongsFragment : ClapHiltFragment(), AvailableClapSongsView {

    @Inject
    lateinit var presenter: ClapSongsContract

    /**
     * Created in onViewCreated once the recycler view exists; appendSongs reads it, so songs can
     * only be appended after the view is set up.
     */
    lateinit var loadMoreHelper: LoadMoreHelper

    /**
     * Callback handed to the load-more helper; each time it fires, the presenter is asked to
     * reload.
     */
    private val scrollListener = RefreshListener { presenter.reload() }

    /**
     * Built on first access, which is when onViewCreated attaches it to the recycler view;
     * appendSongs then adds every page to this same instance.
     */
    private val adapter: SongSwitchAdapter by lazy(ThunkSupplier(this, 2) as () -> SongSwitchAdapter)

    /**
     * Assigned only in onCreateView, so every member that touches the views assumes onCreateView
     * has already run.
     */
    var binding: FragmentAvailableClapSongBinding by LifecycleAwareViewBinding<FragmentAvailableClapSongBinding>(null)
        private set

    override fun getScreenName(): String = "Clap songs management"

    override fun onFragmentStart() {
        // not do anything
    }

    /**
     * Each branch sets all three of list, fault view and progress bar, so no view from the
     * previous state stays shown; for example PREPAREING leaves only the progress bar visible.
     */
    override fun showState(loadState: LoadState) = when (loadState) {
        LoadState.PREPAREING -> {
            binding.recyclerView.setGone()
            binding.faultView.setGone()
            binding.progressBar.setVisible()
        }

        LoadState.ERROR, LoadState.DISCONNECT -> {
            binding.recyclerView.setGone()
            binding.faultView.setVisible()
            binding.progressBar.setGone()
        }

        LoadState.FETCHED, LoadState.SUCCESS, LoadState.FINISHED, LoadState.FOCUS, LoadState.NORMAL -> {
            binding.recyclerView.setVisible()
            binding.faultView.setGone()
            binding.progressBar.setGone()
        }

        // An empty result hides all three views; this method shows no empty placeholder of its
        // own.
        LoadState.EMPTY -> {
            binding.recyclerView.setGone()
            binding.faultView.setGone()
            binding.progressBar.setGone()
        }
    }

    override fun showClapConfig(user: User) {
        // When the user has no clap config or no frozen-song count, the message text keeps
        // whatever it showed before.
        user.userClapConfig?.clapFreezedSongsCount?.let {
            binding.messageText.text = it.toString()
        }
    }

    override fun appendSongs(songList: List<Song>) {
        // Copies the current list and adds the new page so that submitList gets a new list object,
        // since ListAdapter ignores a submit of the same instance; songs already in the list are
        // not filtered out.
        adapter.submitList(adapter.currentList.toMutableList().apply { addAll(songList) })
        // Clears the loading flag once the page is handed to the adapter, so the helper may fire
        // again on a later scroll.
        loadMoreHelper.isLoading = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_available_clap_song, container, false)
        // Id of the first required view that could not be found
        var missingId = R.id.header
        // Each view found moves missingId on to the next required id, so on failure it names the
        // first absent view; if the fault view is missing, for example, it stays at
        // availableClapSongsFaultView.
        val header: View? = ViewBindings.findChildViewById(view, R.id.header)
        if (header != null) {
            val includedHeader = ToolbarTextBinding.bind(header)
            missingId = R.id.availableClapSongsFaultView
            val faultView: DefaultFault? = ViewBindings.findChildViewById(view, R.id.availableClapSongsFaultView)
            if (faultView != null) {
                missingId = R.id.availableClapSongsMessageText
                val messageText: TextView? = ViewBindings.findChildViewById(view, R.id.availableClapSongsMessageText)
                if (messageText != null) {
                    missingId = R.id.contentRow
                    val contentRow: LinearLayout? = ViewBindings.findChildViewById(view, R.id.contentRow)
                    if (contentRow != null) {
                        missingId = R.id.availableClapSongsProgressBar
                        val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, R.id.availableClapSongsProgressBar)
                        if (progressBar != null) {
                            missingId = R.id.availableClapSongsRecyclerView
                            val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.availableClapSongsRecyclerView)
                            if (recyclerView != null) {
                                missingId = R.id.availableClapSongsListTextTitle
                                // Both list titles must exist for binding to succeed, but neither
                                // is kept in the binding.
                                if (ViewBindings.findChildViewById<ListTextTitle>(view, R.id.availableClapSongsListTextTitle) != null) {
                                    missingId = R.id.availableClapSongsListTextTitle2
                                    if (ViewBindings.findChildViewById<ListTextTitle>(view, R.id.availableClapSongsListTextTitle2) != null) {
                                        binding = FragmentAvailableClapSongBinding(
                                            view as ConstraintLayout,
                                            includedHeader,
                                            faultView,
                                            messageText,
                                            contentRow,
                                            progressBar,
                                            recyclerView
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the id is turned into its resource name for
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in onViewCreated, so each created view attaches the presenter once
        // and detaches it once.
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onAttach()

        binding.includedHeader.toolbar.apply {
            title = getString(R.string.clap_collection_sub_title)
            setNavigationOnClickListener(ViewClickHandler(this@AvailableClapSongsFragment, 14))
            applyStatusBarPadding(baseActivity, binding.includedHeader.root)
        }

        binding.recyclerView.apply {
            adapter = this@AvailableClapSongsFragment.adapter
            setHasFixedSize(true)
            // The helper is bound to this recycler view and to scrollListener, so its trigger ends
            // in presenter.reload().
            loadMoreHelper = LoadMoreHelper(scrollListener, this)
        }

        binding.contentRow.setOnClickListener(ClickDispatcher(this, 12))

        binding.faultView.setOnRetryButtonClickListener(ActionClickListener(this, 11))
    }

    companion object
}
