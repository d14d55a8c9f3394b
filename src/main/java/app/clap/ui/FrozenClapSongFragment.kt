/*
 * Shows a paged song list under a toolbar, with a footer whose action button leads toward clap
 * purchase. The presenter is attached first thing in onViewCreated and detached in onDestroyView.
 * It is reached through the buy button, the retry listener and the load-more listener. It answers
 * through FrozenClapSongView, whose showSongs feeds the adapter and ends the load-more state.
 */
package app.clap.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clap.ClapFreezedSongsContract
import app.callback.RefreshListener
import app.clap4.SongListAdapter
import viewstate.DataStateView as ListActions
import app.util.applyStatusBarPadding
import app.util.gone
import app.util.visible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.databinding.FragmentFreezedClapSongBinding
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FrozenClapSongFragment : OtherFragmentHiltBase(), FrozenClapSongView {

    @Inject lateinit var presenter: ClapFreezedSongsContract

    private var binding: FragmentFreezedClapSongBinding
        by LifecycleAwareViewBinding()

    /**
     * Exposes the list view from the current binding, so it is only valid while the view exists.
     */
    override val listActions: ListActions
        get() = binding.dlvFreezedSongList

    override fun getScreenName(): String = "Frozen clap song"

    /**
     * Lazy and held by the fragment, so the same adapter and its list survive the view being
     * destroyed and recreated.
     */
    private val songAdapter: SongListAdapter by lazy { SongListAdapter() }

    private val loadMoreListener = RefreshListener { presenter.loadNextPage() }

    companion object {}

    override fun onFragmentStart() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFreezedClapSongBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the toolbar, footer and list listeners below are set.
        presenter.onAttach()

        binding.headerBinding.toolbar.apply {
            title = getString(R.string.frozen_clap_song)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        baseActivity.applyStatusBarPadding(binding.headerBinding.toolbar)
        binding.footerBinding.songStatus.gone()
        // The footer's status view is hidden, and its text and button are reused for the buy-clap
        // prompt.
        binding.footerBinding.tvTimestamp.text = getString(R.string.definite_clap_text_no_freeze)
        binding.footerBinding.tvAction.text = getString(R.string.go_to_buy_clap)
        binding.footerBinding.tvAction.setOnClickListener { presenter.onBuyClapClicked() }

        binding.dlvFreezedSongList.apply {
            setAdapter(songAdapter)
            setOnMoreListener(loadMoreListener)
            setOnRetryListener { presenter.refresh() }
        }
    }

    override fun showSongs(songList: List<Song>) {
        songAdapter.submitList(songList)
        // Ends the list's load-more state after each page is submitted.
        binding.dlvFreezedSongList.finishLoadingMore()
    }

    override fun showStatus() {
        binding.footerBinding.root.visible()
    }

    override fun hideStatus() {
        binding.footerBinding.root.gone()
    }

    override fun openClapPurchase() {
        startActivity(Intent(baseActivity, ClapSongActivity::class.java))
    }
}
