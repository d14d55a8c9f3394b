/*
 * Lists songs of the day in a vertical RecyclerView, grouped under month headers, and sends user
 * actions on to the injected presenter. setupViews must run before showItems, because it creates
 * the adapter and LoadMoreHelper that showItems uses. Each showItems call rebuilds the whole list
 * and clears the loading flag. Image taps open a song detail child fragment, and play selections
 * go to the presenter.
 */
package app.telvanix.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TelvaNix
import app.adapter.TelvaNixAdapter
import app.adapter.TelvaNixAdapter.ListItem as Item
import app.lorderio.SongDetailFragment
import app.telvanix.TelvaNixPresenter
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.isAtTop
import app.util.time.DateUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class TelvaNixFragment : BaseSongFragment(), TelvaNixView, TelvaNixAdapter.TelvaNixItemListener {

    override val title: String
        get() = "Song of the Day"

    @Inject
    override lateinit var presenter: TelvaNixPresenter
    lateinit var songOfTheDayAdapter: TelvaNixAdapter

    override fun setupViews() {
        val rv = binding.content.recyclerview
        rv.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        songOfTheDayAdapter = TelvaNixAdapter(this)
        rv.adapter = songOfTheDayAdapter
        loadMoreHelper = LoadMoreHelper(listAdapter, rv)
        rv.addItemSpacing(10, 20, 20, 20, 20)
    }

    override fun isAtTop(): Boolean = binding.content.recyclerview.isAtTop()

    override fun scrollToTop() = binding.content.recyclerview.smoothScrollToPosition(0)

    override fun setupToolbar() {
        super.setupToolbar()
        binding.appBar.toolbar.root.title = getString(R.string.song_of_the_day)
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        addChildFragment(this, SongDetailFragment.FACTORY.newInstance(playableItem as Song),
                sharedElement = sharedElement)
    }

    /**
     * Headers depend on input order. A month header is added only when a song's month name differs
     * from the previous song's. Example: dates in March, March, February give the intro header,
     * March, two songs, February and one song. Two adjacent songs in the same month of different
     * years share one header.
     */
    override fun showItems(items: List<TelvaNix>) {
        val entryList = mutableListOf<Item>()
        entryList.add(Item.HeadDescriptionAdapterItem(getString(R.string.song_of_the_day), getString(R.string.our_song_of_day_picked_from_the_most_new_licensed_songs_on_SV)))

        var prevDate = ""
        for (song in items) {
            song.date.apply {
                // Calendar.MONTH is zero-based, so it indexes monthNames directly.
                val currentDate = DateUtils.monthNames[Calendar.getInstance().apply { time = song.date }
                        .get(Calendar.MONTH)]
                if (currentDate != prevDate) {
                    prevDate = currentDate
                    entryList.add(Item.HeaderAdapterItem(currentDate))
                }
            }
            entryList.add(Item.SongAdapterItem(song))
        }

        songOfTheDayAdapter.submitList(entryList)
        // Clearing the flag after submitting lets LoadMoreHelper ask for the next page.
        loadMoreHelper.isLoading = false
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, songList: List<PlayableItem>) {
        presenter.play(playableItem, songList)
    }
}
