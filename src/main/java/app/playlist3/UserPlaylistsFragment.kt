/*
 * Shows one user's playlists in a two-column grid. newInstance packs the User into the fragment
 * arguments, and onCreate hands it to the injected presenter, or closes the screen when it is
 * missing. The presenter pushes results back through showItems, which places them under a titled
 * header in the ItemListController. Tapping an item opens its detail as a child fragment, and a
 * recommended item is played through the presenter.
 */
package app.playlist3

import app.adapter.ItemListController
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.GridSpacingDecoration
import app.activity2.PlayableDetailFragment
import app.support.LoadMoreHelper
import app.util.addChildFragment
import javax.inject.Inject

/**
 * Fragment showing the playlists of a given user.
 */
@AndroidEntryPoint
class UserPlaylistsFragment : BasePlaylistFragment(), PlaylistView, ItemListController.Listener {

    @Inject
    lateinit var presenter: paging.PlaylistView

    /**
     * This is lateinit and is set in setupViews, so showItems must not run before setupViews.
     */
    private lateinit var listAdapter: ItemListController

    override fun setupViews() {
        binding.listLayout.recyclerView.run {
            layoutManager = GridLayoutManager(
                    baseActivity,
                    2
            )
            listAdapter = ItemListController(this@UserPlaylistsFragment, ItemListController.AdapterConfig(), 2)
            adapter = listAdapter
            // Hooks paging to this RecyclerView through loadMoreListener, with 5 passed as its
            // threshold argument.
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this, 5)
        }
        // setup span size
        (binding.listLayout.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Playable items take one of the two columns, so two sit side by side. Every other
            // view type, such as the title header, takes both columns and spans the full row.
            override fun getSpanSize(position: Int): Int =
                    if (listAdapter.getItemViewType(position) == ItemListController.ViewType.PLAYABLE_ITEM.ordinal) 1 else 2
        }
        binding.listLayout.recyclerView.addItemDecoration(GridSpacingDecoration(10))
    }

    override fun showItems(list: List<Playlist>) {
        listAdapter.setItems(getString(R.string.title_playlists), list)
    }

    override fun hideProgress() {
    }

    override fun onPlayableItemClick(view: View?, playableItem: PlayableItem) {
        addChildFragment(this, PlayableDetailFragment.newInstance(playableItem), sharedView = view)
    }

    override fun providePresenter() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key "user" must match the one written in newInstance.
        val user = arguments?.getParcelable("user") as User?
        if (user != null) {
            presenter.setUser(user)
        } else {
            closeScreen()
        }
    }

    override fun getTitle() = "User playlists"

    companion object Factory {
        @JvmStatic
        fun newInstance(user: User): UserPlaylistsFragment {
            val bundle = Bundle()
            bundle.putParcelable(
                    "user",
                    user
            )
            val fragment = UserPlaylistsFragment()
            fragment.arguments = bundle
            // The user's id is appended so each user's playlist screen gets a distinct className,
            // for example the class name followed by 42 for the user with id 42.
            fragment.className = UserPlaylistsFragment::class.java.name + user.id
            return fragment
        }
    }

    override fun showRecommendedItem(target: PlayableItem, list: ArrayList<PlayableItem>) {
        // Playback is delegated to the presenter, starting at target within list.
        presenter.playFrom(target, list)
    }

    override fun onHeaderActionClick() {
        // The "playlists" title header of this list has no action.
    }
}
