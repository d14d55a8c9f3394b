/*
 * Shows a given user's liked items in a paged list, reusing a generic list fragment that drives
 * loading through the presenter returned by getPresenter. The user id arrives in the arguments set
 * by create and is handed to the presenter in onCreate. setupViews wires the adapter and load-more
 * helper, and showItems republishes the whole list with a header row each time. Row taps go to the
 * presenter, and image taps open a child detail screen.
 */
package app.hilt.fragment4

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongListAdapter
import app.adapters.PlayableListFragment
import app.lorderio.SongDetailFragment
import app.likes.presenter.UserItemsPagedContract
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.addItemSpacing
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity.PlayableList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserLikesFragment : HiltGenericFragment<PlayableItem>(), PlayableListView, SongListAdapter.SongListListener {

    /**
     * Injected by Hilt before onCreate runs, which is where it receives the user id.
     */
    @Inject
    lateinit var userPresenter: UserItemsPagedContract
    lateinit var listAdapter: SongListAdapter

    override fun getScreenName(): String
        = "User likes"

    /**
     * Exposes the injected presenter under the paging contract the base fragment uses.
     */
    override fun getPresenter(): PaginatedContract {
        return userPresenter
    }

    /**
     * Keeps the base toolbar setup and only changes the title.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        binding.layoutToolbar.toolbarLayout.apply {
            toolbar.title = getString(R.string.label_title_liked)
        }
    }

    override fun setupViews() {
        with(binding.listLayout.recyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            listAdapter = SongListAdapter.SongListAdapterFactory.create(
                config = SongListAdapter.ListSongConfig(navigationIcon = R.drawable.vector_icon_more),
                listener = this@UserLikesFragment
            )
            adapter = listAdapter
            // Built with the base refresh listener; showItems clears its loading flag after each
            // delivery.
            loadMoreHelper = LoadMoreHelper(refreshListener, this, 5)
            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    /**
     * Songs and lists open as child detail screens sharing the tapped image; other item types are
     * ignored.
     */
    override fun onItemImageClick(playableItem: PlayableItem, sharedElement: SimpleDraweeView) {
        when (playableItem) {
            is Song -> {
                addChildFragment(SongDetailFragment.create(playableItem), sharedElement = sharedElement)
            }
            is PlayableList -> {
                addChildFragment(PlayableListFragment.newInstance(playableItem), sharedElement = sharedElement)
            }
        }
    }

    /**
     * Rebuilds the full row list each time: one header, then one song row per item. For 3 items
     * the adapter gets 4 rows, with the header at index 0. An empty list still shows the header.
     */
    override fun showItems(items: List<PlayableItem>) {
        val result = mutableListOf<SongListAdapter.ListItem>()

        result.add(
            SongListAdapter.ListItem.HeadItem(
                getString(R.string.label_title_liked),
                null
            )
        )
        result.addAll(
            items.map { SongListAdapter.ListItem.SongItem(it) }
        )

        // Hands over a read-only copy, so later edits to result cannot reach the adapter.
        listAdapter.submitList(result.toList())
        loadMoreHelper.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException when the fragment was built without create or instance,
        // since the presenter needs a user id.
        userPresenter.setUserId(arguments?.getString(PARAM_USER)
            ?: throw IllegalArgumentException("User ID is required"))
    }

    /**
     * Only the tapped item is forwarded; the list argument is unused.
     */
    override fun onPlayableItemsSelect(playableItem: PlayableItem, items: List<PlayableItem>) {
        userPresenter.playItem(playableItem)
    }

    override fun onMoreClicked() {
        // do nothing
    }

    companion object {
        /**
         * Bundle key written by create and read back in onCreate.
         */
        private const val PARAM_USER = "user"

        /** The same as [create], under the name the profile screen calls. */
        @JvmStatic
        fun instance(user: User): UserLikesFragment = create(user)

        /**
         * Stores only the user id and appends it to className. For example, id "42" gives
         * "app.hilt.fragment4.UserLikesFragment_42", so fragments for different users get
         * different names.
         */
        @JvmStatic
        fun create(user: User): UserLikesFragment {
            return UserLikesFragment().apply {
                arguments = bundleOf(
                    PARAM_USER to user.id
                )
                className = UserLikesFragment::class.java.name + "_" + user.id
            }
        }
    }
}
