/*
 * Shows the player's lyrics in a RecyclerView, one line per row, and is driven by the injected
 * LyricsContract presenter through the PlayerLyricsView callbacks. onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated installs the layout manager, click
 * listener, adapter and insets observer, then calls presenter.onAttach; onDestroyView calls
 * presenter.onDetach. Presenter calls go through the nullable adapter, so they do nothing until
 * onViewCreated has created it.
 */
package ui.player.lyrics

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.account.ui.BaseNavigationFragment as SVFragment
import app.lyrics.LyricsAdapter as PlayerLyricsAdapter
import app.binding.FragmentPlayerLyricsPanelBinding
import app.callbacks.ClickDispatcher
import app.lorderio.SongDetailFragment
import app.lyrics2.LyricsContextReference
import app.lyrics2.LyricsContract
import app.platform.compat.WindowInsetsHelper
import app.presenter.SwitchingConsumer
import app.ui.listener2.ReloadListener
import app.util.addChildFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * player lyrics panel screen
 */
@AndroidEntryPoint
class PlayerLyricsFragment : BaseLyricsFragment(), PlayerLyricsView, ReloadListener {
    /**
     * Null until onViewCreated; every use goes through ?., so presenter calls that arrive earlier
     * are skipped instead of crashing.
     */
    private var adapter: PlayerLyricsAdapter? = null

    @Inject
    lateinit var presenter: LyricsContract
    var binding: FragmentPlayerLyricsPanelBinding by LifecycleAwareViewBinding(this)

    /**
     * The cast holds because onViewCreated installs a LinearLayoutManager; the result is
     * RecyclerView.NO_POSITION (-1) when no row is visible.
     */
    override fun getLastVisibleItemPosition(): Int {
        return (binding.lyricsRecyclerView.layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()
    }

    override fun loadLyrics(getLyrics: LyricsContextReference) {
        val lyricsText = getLyrics.invoke(context)
        // Clearing the highlight first stops a line index from the previous lyrics from marking a
        // row in the new ones.
        adapter?.selectedPosition = -1
        // TextUtils.isEmpty is true for null as well as for "", so the !! below only runs on
        // non-empty text.
        if (TextUtils.isEmpty(lyricsText)) {
            adapter?.apply {
                lyrics = listOf(getString(R.string.lyrics_empty_placeholder))
                notifyDataSetChanged()
            }
        } else {
            // Example: "  one\ntwo\n" is trimmed to "one\ntwo" and split into ["one", "two"];
            // blank lines inside the text stay as empty rows.
            val lineEntries = lyricsText!!.trim().split("\n")
            adapter?.apply {
                lyrics = lineEntries
                notifyDataSetChanged()
            }
        }
    }

    /** New lyrics are shown from their first line. */
    override fun releaseLyrics() = onPageShown()

    override fun scrollToLyric(index: Int) {
        binding.lyricsRecyclerView.scrollToPosition(index)
    }

    override fun onPageShown() {
        binding.lyricsRecyclerView.scrollToPosition(0)
    }

    override fun showLyrics(lyrics: List<String>) {
        adapter?.apply {
            this.lyrics = lyrics
            notifyDataSetChanged()
        }
    }

    override fun highlightLine(index: Int) {
        adapter?.selectedPosition = index
    }

    override fun getScreenName(): String {
        return "Player lyrics panel"
    }

    /**
     * Returns 0 when there is no adapter, while loadLyrics sets the selection to -1, so callers
     * can get either value.
     */
    override fun getCurrentLyricPosition(): Int {
        return adapter?.selectedPosition ?: 0
    }

    override fun onFragmentStart() {
        // do nothing
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        (activity as? HomeActivity)?.setScrollable(binding.lyricsRecyclerView)
    }

    /**
     * These casts are hard, unlike the safe cast in onFragmentVisible, so this throws
     * ClassCastException when the host is not HomeActivity.
     */
    override fun onSongChanged(song: Song) {
        (baseActivity as HomeActivity).collapseSlidingPanel()
        (baseActivity as HomeActivity).let {
            val viewPager = it.binding.viewPager
            val pagerAdapter = viewPager.adapter
            // instantiateItem at the current index gives the fragment of the visible page, which
            // must be a BaseNavigationFragment for the song detail screen to be added as its
            // child.
            val currentPage =
                pagerAdapter?.instantiateItem(viewPager, viewPager.currentItem) as SVFragment
            addChildFragment(
                currentPage, SongDetailFragment.newInstance(
                    song
                )
            )
        }
    }

    override fun onReloadRequested() {
        adapter?.adsManager
        // Only the RecyclerView loses its adapter; the field keeps it, so later presenter calls
        // still update an adapter that is not displayed.
        binding.lyricsRecyclerView.adapter = null
    }

    override fun getItemCount(): Int {
        return adapter?.itemCount ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_player_lyrics_panel, container,
            false
        )
        val button = ViewBindings.findChildViewById<MaterialButton>(
            view,
            R.id.action_button
        )
        // A missing view fails here, with its resource name in the message, instead of later at
        // first use.
        if (button == null) {
            val missingId =
                view.resources.getResourceName(R.id.action_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val listView = ViewBindings.findChildViewById<RecyclerView>(
            view,
            R.id.lyrics_recycler_view
        )
        if (listView == null) {
            val missingId =
                view.resources.getResourceName(R.id.lyrics_recycler_view)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The inflated root must be a ConstraintLayout; it is passed twice, as the binding's root
        // and as the rootView that the insets observer watches.
        val constraintLayout = view as ConstraintLayout
        binding = FragmentPlayerLyricsPanelBinding(
            constraintLayout,
            constraintLayout, listView, button
        )
        return binding.root
    }

    override fun onDestroyView() {
        // onDetach runs before super, so the presenter is detached while the views still exist.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lyricsRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(baseActivity)
        binding.lyricsRecyclerView.layoutManager = layoutManager
        binding.actionButton.setOnClickListener(
            ClickDispatcher(
                this,
                25
            )
        )
        adapter = PlayerLyricsAdapter().also {
            binding.lyricsRecyclerView.adapter = it
        }
        WindowInsetsHelper.observeNavigationBarHeight(
            binding.rootView,
            SwitchingConsumer(
                this,
                12
            )
        )
        // onAttach comes last, so any call back from the presenter finds the layout manager and
        // adapter already in place.
        presenter.onAttach()
    }

    override fun getFirstVisibleItemPosition(): Int {
        return (binding.lyricsRecyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
    }

    companion object
}
