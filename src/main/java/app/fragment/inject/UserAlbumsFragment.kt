/*
 * Shows a user's albums in a two-column grid that the injected presenter fills page by page.
 * onCreate passes the user from the arguments to the presenter, setupViews builds the grid and the
 * load-more helper, and showItems submits each page and clears the loading flag. Tapping an album
 * plays it. The playable-item callback opens the album page as a child fragment, and a result
 * listener refreshes the list when that page reports a change. onDestroy clears the listener.
 */
package app.fragment.inject

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.AlbumListAdapter
import app.adapters.PlayableListFragment
import app.decoration.GridSpacingDecoration
import app.mvp.PaginatedContract
import app.support.LoadMoreHelper
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import paging.AlbumPagePresenter

@AndroidEntryPoint
class UserAlbumsFragment :
    HiltDataFragment<Album>(),
    UserAlbumsView, AlbumListAdapter.AlbumListener {

    companion object {

        /** Keys of the album page's result bundle. */
        const val ARG_REQUEST_CODE = "request_code"
        const val ARG_RESULT_CODE = "result_code"
        const val ARG_ID_LIST = "id_list"

        @JvmStatic
        fun newInstance(user: User): UserAlbumsFragment {

            // The "user" key must match the one onCreate reads; if the user is missing, the screen
            // closes at once.
            val args = Bundle().apply {
                putParcelable("user", user)
            }

            return UserAlbumsFragment().apply {

                arguments = args

                // Appends the user's id to the class name, so fragments for different users get
                // different values; for an id of 42 the value ends in "UserAlbumsFragment42".
                className = "${UserAlbumsFragment::class.java.name}${user.id}"
            }
        }
    }

    @Inject
    lateinit var presenter: AlbumPagePresenter

    private lateinit var listAdapter: AlbumListAdapter

    override fun getPresenter(): PaginatedContract = presenter

    /** An album opened from this list was changed: the list is loaded again from its first page. */
    private fun onFragmentResult(requestCode: Int, resultCode: Int, data: Parcelable?) {
        presenter.refresh()
    }

    override fun setupViews() {
        binding.listLayout.recyclerView.apply {
            layoutManager = GridLayoutManager(baseActivity, 2)
            listAdapter = AlbumListAdapter(this@UserAlbumsFragment, false)
            adapter = listAdapter
            // The helper asks for another page only after showItems sets isLoading back to false.
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this, 5)
            // Section headers span the full width of the grid
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A header takes both spans and an album takes one, so albums sit two per row
                    // under a full-width header.
                    val isHeader = listAdapter.getItemViewType(position) == AlbumListAdapter.ItemViewType.HEADER.ordinal
                    return if (isHeader) 2 else 1
                }
            }
            addItemDecoration(GridSpacingDecoration(10))
        }
    }

    override fun onAlbumClick(album: Album) {
        presenter.playerInteractor.playAlbum(album)
    }

    override fun openAlbum(album: Album) {
        addChildFragment(
            PlayableListFragment.newInstance(album)
        )

        // Listen for album updates from the opened album page
        parentFragmentManager.setFragmentResultListener("REQUEST_KEY_ALBUM_UPDATED", this) { _, bundle ->
            onFragmentResult(
                requestCode = bundle.getInt(ARG_REQUEST_CODE),
                resultCode = bundle.getInt(ARG_RESULT_CODE),
                data = bundle.getParcelable(ARG_ID_LIST)
            )
        }
    }

    override fun getScreenName(): String = "User albums"

    override fun setupToolbar() {
        super.setupToolbar()

        binding.appBarLayout.toolbarLayout.toolbar.title = getString(R.string.user_page_albums_tab)
    }

    override fun showItems(items: List<Album>) {
        listAdapter.submitSections(getString(R.string.user_page_albums_tab), items)
        loadMoreHelper.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val user = arguments?.getParcelable<User>("user")
        // Without a user the screen closes and presenter.user is never set.
        if (user == null) {
            closeScreen()
        } else {
            presenter.user = user
        }
    }

    override fun onPlayableItemClick(view: View?, playableItem: PlayableItem) {
        // Goes through presenter.view to reach openAlbum; the cast assumes every playable item in
        // this list is an Album.
        presenter.view.openAlbum(playableItem as Album)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in openAlbum, so the parent's fragment manager stops
        // delivering album updates to this fragment after it is destroyed.
        parentFragmentManager.clearFragmentResultListener("REQUEST_KEY_ALBUM_UPDATED")
    }
}
