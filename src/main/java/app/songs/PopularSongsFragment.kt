/*
 * Shows a single list of a user's songs under a title row, for the user id passed in the
 * "args_user" argument. onCreate reads the id, and onViewCreated hands it to the injected
 * presenter before calling the base implementation. The presenter then returns results through
 * showItems, which replaces the whole adapter list and clears the load-more flag. Tapping a row's
 * image opens a song detail child fragment with a shared-element transition. Selecting an item
 * passes it, with the list it came from, to the presenter for playback.
 */
package app.songs

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SongListAdapter
import app.lorderio.SongDetailFragment
import app.presenter.PopularSongsPresenter
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PopularSongsFragment : GenericHiltFragment(), PopularSongsView, SongListAdapter.SongListListener {

    /**
     * The getter is renamed because the property's default getPresenter() would clash on the JVM
     * with the explicit getPresenter() override below.
     */
    @Inject
    @get:JvmName("injectedPresenter")
    lateinit var presenter: PopularSongsPresenter
    private lateinit var listAdapter: SongListAdapter
    private lateinit var userId: String

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun setupViews() {
        val recyclerView = binding.refreshListBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        // Passing this as the listener routes image taps, item selection and "more" clicks back to
        // the overrides in this class.
        listAdapter = SongListAdapter.create(
            SongListAdapter.ListSongConfig(
                navigationIcon = R.drawable.mark_play_36
            ), this
        )
        // The helper is tied to this RecyclerView and reports through the inherited
        // refreshListener; showItems resets its isLoading flag.
        loadMoreHelper = LoadMoreHelper(refreshListener, recyclerView)
        recyclerView.adapter = listAdapter
        recyclerView.addItemSpacing(10, 20, 20, 20, 20)
    }

    override fun getScreenName(): String {
        return "Popular Songs"
    }

    override fun getPresenter(): PopularSongsPresenter {
        return presenter
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarLayout.includedBinding.toolbar.title = getString(R.string.user_action_songs)
    }

    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        // The cast requires the tapped item to be a Song; any other PlayableItem throws
        // ClassCastException here.
        val detailFragment = SongDetailFragment.newInstance(playableItem as Song)
        addChildFragment(detailFragment, sharedElement = sharedElement)
    }

    override fun onMoreClicked() {
    }

    override fun showItems(list: List<Song>) {
        // The head item always comes first, so n songs give n + 1 rows; for example, 3 songs
        // become 4 items with the title at index 0, and an empty result still shows the title.
        val listItems = mutableListOf<SongListAdapter.ListItem>().apply {
            val title = getString(R.string.user_action_songs)
            add(SongListAdapter.ListItem.HeadItem(title, null))
            addAll(list.map { SongListAdapter.ListItem.SongItem(it) })
        }.toList()
        listAdapter.submitList(listItems)
        // Clearing the flag once results arrive lets the helper trigger another load.
        loadMoreHelper.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "args_user" string, the screen is closed and onCreate returns before userId is
        // assigned.
        userId = arguments?.getString("args_user") ?: run {
            closeScreen()
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The id is set before super.onViewCreated, so it is already on the presenter when the
        // base implementation runs.
        presenter.setUserId(userId)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPlayableItemsSelect(playableItem: PlayableItem, list: List<PlayableItem>) {
        // Playback is left to the presenter, which gets both the chosen item and the full list it
        // belongs to.
        presenter.play(playableItem, list)
    }
}
