/*
 * Shows one playlist section as a two-column grid, with a full-width header row for the section's
 * name and description and one cell per playlist below it. The section arrives through the
 * fragment arguments set by newInstance. onCreate hands it to the injected presenter, which then
 * pushes results back through showItems or showSection. Both calls rebuild the whole list with the
 * header in front. Taps on playable items open a detail screen as a child fragment, and
 * recommended items are handed back to the presenter to play.
 */
package app.playlist4

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.activity2.PlayableDetailFragment
import app.adapter.ItemListController
import app.decoration.GridSpacingDecoration
import app.mvp.PaginatedContract
import app.playlist7.FentaNiaPresenter
import app.support.LoadMoreHelper
import app.util.addChildFragment
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FentaNiaFragment : HiltFragmentBase<Playlist>(), FentaNiaView, ItemListController.Listener {

    @Inject
    lateinit var presenter: FentaNiaPresenter

    private lateinit var listAdapter: ItemListController

    private lateinit var fentaNia: FentaNia


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance stores the section under KEY_PLAYLIST_SECTION; this reads it back.
        val section = arguments?.getParcelable<FentaNia>(KEY_PLAYLIST_SECTION)
        if (section != null) {
            // fentaNia is set before the presenter is bound, because updateItems reads it for the
            // header and fails if it was never set.
            this.fentaNia = section
            presenter.bindSection(section)
        } else {
            // Without a section there is nothing to show, so the screen closes and fentaNia stays
            // unset.
            closeScreen()
        }
    }

    override fun setupViews() {
        binding.listLayout.recyclerView.apply {
            val config = ItemListController.AdapterConfig(1, null)
            listAdapter = ItemListController(this@FentaNiaFragment, config, 2)
            adapter = listAdapter
            // Two columns: position 0 (the header) spans 2, so playlists at positions 1 and 2
            // share the next row.
            layoutManager = GridLayoutManager(requireContext(), 2)
                .apply {
                    // The title and description header spans both columns.
                    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // The lookup asks the adapter for each position's view type; every
                            // type other than the header takes one column.
                            return if (listAdapter.getItemViewType(position) ==
                                ItemListController.ViewType.TITLE_AND_DESCRIPTION.ordinal
                            ) {
                                2
                            } else {
                                1
                            }
                        }
                    })
                }
            // showItems clears this helper's isLoading flag once a page has been put on screen.
            loadMoreHelper = LoadMoreHelper(refreshListener, this)
            addItemDecoration(GridSpacingDecoration(20))
        }
    }

    override fun providePresenter(): PaginatedContract = presenter

    /**
     * Builds a fresh list each time: one header from the current section (empty text where name or
     * description is null), then one row per playlist in the given order. The combined list is
     * what submitList receives, so only the playlists passed in are shown under the header.
     */
    fun updateItems(items: List<Playlist>) {
        val headerItem = listOf(
            ItemListController.Item.TitleAndDescription(
                fentaNia.name ?: "",
                fentaNia.description ?: ""
            )
        )

        val items = items.map { ItemListController.Item.PlayableListItem(it) }

        listAdapter.submitList(
            (headerItem + items).toList())
    }

    override fun showItems(items: List<Playlist>) {
        updateItems(items)

        // Cleared only after the list has been rebuilt with the new items.
        loadMoreHelper.isLoading = false
    }

    /**
     * anchorView may be null; it is passed on as the shared view for the transition.
     */
    override fun onPlayableItemClick(anchorView: View?, item: PlayableItem) {
        addChildFragment(
            this,
            PlayableDetailFragment.Factory2.newInstance(item),
            sharedView = anchorView
        )
    }

    /**
     * Replaces the section first so the rebuilt header shows its new name and description.
     */
    override fun showSection(section: FentaNia, playlists: List<Playlist>) {
        fentaNia = section

        updateItems(playlists)
    }

    override fun onHeaderActionClick() {
        // no-op
    }

    /**
     * The item is not shown here; it goes to the presenter together with the list it came from.
     */
    override fun showRecommendedItem(item: PlayableItem, itemList: ArrayList<PlayableItem>) {
        presenter.playFrom(item, itemList)
    }

    override fun getScreenName(): String = "Playlist section detail"

    companion object Factory2 {
        const val INITIAL_STATE = 0

        /**
         * Puts the section into the arguments for onCreate. The class name gets the section id
         * appended, so each section's fragment name differs.
         */
        fun newInstance(section: FentaNia): FentaNiaFragment {
            val args = Bundle().also {
                it.putParcelable(KEY_PLAYLIST_SECTION, section)
            }
            val f = FentaNiaFragment()
            f.arguments = args
            f.className = FentaNiaFragment::class.java.name + section.id
            return f
        }
    }
}
/**
 * Argument key shared by newInstance and onCreate.
 */
const val KEY_PLAYLIST_SECTION = "playlist section"
