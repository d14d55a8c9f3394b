package app.account.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserListAdapter
import app.comment.LikeUsersView
import app.comment.LikeUsersPresenter
import app.support.LoadMoreHelper
import app.util.addItemSpacing
import app.util.setVisible
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Likeable
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

/**
 * Lists the users who liked the Likeable stored under "LIKEABLE"; use Factory.newInstance so that
 * argument is set.
 */
@AndroidEntryPoint
class LikesFragment : HiltBaseListFragment(), LikeUsersView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmSuppressWildcards
    @Inject
    override lateinit var presenter: LikeUsersPresenter

    private lateinit var userListViewAdapter: UserListAdapter

    override fun setupViews() {
        binding.listContainer.recyclerView.apply {
            setVisible()
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)

            userListViewAdapter = UserListAdapter()
            adapter = userListViewAdapter
            loadMoreHelper = LoadMoreHelper(loadMoreListener, this, 3)

            addItemSpacing(space = 10, leftDP = 20, topDP = 20, rightDP = 20, bottomDP = 20)
        }
    }

    override fun getScreenName(): String {
        val likeable = arguments?.getParcelable<Likeable>("LIKEABLE")
        // A missing or unrecognised likeable gives an empty screen name.
        return when (likeable) {
            is Comment -> {
                "Comment Likes"
            }
            is Feed -> {
                "Feed Likes"
            }
            is PlayableItem -> {
                "PlayableItem Likes"
            }
            else -> {
                ""
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarWrapper.toolbarLayout.toolbar.title = getString(R.string.title_like)
    }

    override fun showItems(items: List<User>) {
        val viewModels = items.mapTo(ArrayList(items.size)) {
            UserListAdapter.UserItem(it) { user -> presenter.onUserClicked(user) }
        }
        userListViewAdapter.submitList(viewModels)
        // Resets the load-more flag after each delivered list.
        loadMoreHelper.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the argument, presenter.setLikeable is never called.
        arguments?.getParcelable<Likeable>("LIKEABLE")?.let {
            presenter.setLikeable(it)
        }
    }

    object Factory {
        @JvmStatic
        fun newInstance(likeable: Likeable): LikesFragment {
            return LikesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("LIKEABLE", likeable)
                }
                // Type and id are appended so each likeable gets its own className; two different
                // comments give two different names.
                className = LikesFragment::class.java.name + likeable.type + likeable.id
            }
        }
    }
}
