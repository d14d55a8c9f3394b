/*
 * Shows one user's featured songs as a vertical list, with a title header row above the songs and
 * paging driven by a load-more helper. onCreate reads the User parcel that newInstance stores
 * under "user_id", passes its id to the injected presenter, and closes the screen when either the
 * arguments or the user is missing. setupViews must run before showItems, because it creates the
 * adapter and the helper that showItems relies on. Taps on an item's image open a song detail
 * child fragment, and item selections are passed to the presenter's playItems.
 */
package app.feature.song

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongListAdapter
import app.lorderio.SongDetailFragment
import app.mvp.PaginatedContract
import app.songlist.UserSongsPresenter as SongListPresenter
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeatureSongFragment : UserHiltFragment<Song>(), FeatureSongView, SongListAdapter.SongListListener {

    @Inject
    lateinit var presenter: SongListPresenter

    /**
     * Lateinit and assigned only in setupViews, so calling showItems before setupViews throws.
     */
    lateinit var listAdapter: SongListAdapter

    override fun setupViews() {
        val recyclerView = binding.content.songList

        recyclerView.layoutManager = LinearLayoutManager(
            baseActivity,
            LinearLayoutManager.VERTICAL,
            false
        )

        // This fragment passes itself as the SongListListener, so the adapter reports image taps
        // and selections back to the overrides below.
        listAdapter = SongListAdapter.create(SongListAdapter.ListSongConfig(true, null, true, R.drawable.ic_song_options), this)
        recyclerView.adapter = listAdapter
        // The helper is handed the inherited refreshListener together with the list it watches.
        loadMoreHelper = LoadMoreHelper(refreshListener, recyclerView)

        recyclerView.addItemSpacing(10, 20, 20, 20, 20)
    }

    override fun getScreenName(): String = "Feature song"

    override fun providePresenter(): PaginatedContract = presenter

    override fun setupToolbar() {
        super.setupToolbar()
        binding.actionBar.toolbar.title = getString(R.string.featured_songs_title)
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // The cast assumes that this adapter only hands out Song items; any other PlayableItem
        // throws ClassCastException.
        val item = playableItem as Song
        addChildFragment(SongDetailFragment.newInstance(item), sharedElement = sharedElement)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        presenter.playItems(playableItem, list)
    }

    override fun showItems(list: List<Song>) {
        val items = mutableListOf<SongListAdapter.ListItem>()
        // The header is always added first, so song rows start at adapter position 1, even when
        // the list is empty.
        items.add(
            SongListAdapter.ListItem.HeadItem(
                title = getString(R.string.featured_songs_title),
                onMoreBtnClicked = null
            )
        )
        // Each call rebuilds the whole list from the given songs rather than appending them to
        // what is already shown.
        items.addAll(list.map { SongListAdapter.ListItem.SongItem(it) })
        listAdapter.submitList(items)
        // Clears the loading flag so that the helper may request the next page.
        loadMoreHelper.isLoading = false
    }

    /**
     * Does nothing; the header in showItems is built without a more-button handler.
     */
    override fun onMoreClicked() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // From Tiramisu on, the user is read through BundleArgs; on older versions the
            // deprecated getParcelable reads the "user_id" key. The cast to User? throws if some
            // other Parcelable is stored.
            val user = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BundleArgs.getUserIdArg(args) as Parcelable?
                else args.getParcelable<Parcelable>("user_id")
            ) as User?
            if (user != null) {
                presenter.setUserId(user.id)
                // Returning here skips closeScreen, which runs only when no user could be read.
                return
            }
        }
        closeScreen()
    }

    companion object {
        fun newInstance(user: User): FeatureSongFragment {
            val fragment = FeatureSongFragment().apply {
                val args = Bundle().apply {
                    putParcelable("user_id", user)
                }
                arguments = args
            }
            with(fragment) {
                // The user id is appended so that each user's instance gets its own className.
                className = "${FeatureSongFragment::class.java.name}_${user.id}"
            }
            return fragment
        }
    }
}
