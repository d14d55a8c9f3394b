/*
 * Lists the users who liked a comment, feed or playable item. Factory.newInstance stores the
 * likeable in the arguments bundle. onCreate hands it to the injected presenter, and getScreenName
 * reads it to name the screen. The presenter delivers users through showItems, which rebuilds the
 * adapter list and resets the load-more flag. Tapping a user opens that user's profile as a child
 * fragment.
 */
package app.account.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserListAdapter
import app.comments.ui.UserListView
import app.comment.LikeUsersPresenter
import app.support.LoadMoreHelper
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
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

@AndroidEntryPoint
class LikesFragment : HiltBaseListFragment(), UserListView {

    companion object {
        const val DEFAULT_VALUE = 0

        /** The form callers use: the same as [Factory.newInstance]. */
        @JvmStatic
        fun newInstance(likeable: Likeable): LikesFragment = Factory.newInstance(likeable)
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

            addItemSpacing(itemSpacing = 10, paddingStart = 20, startSpacing = 20, paddingEnd = 20, paddingBottom = 20)
        }
    }

    override fun getScreenName(): String {
        // The name depends on the stored likeable's concrete type. A missing argument or any other
        // type gives an empty string.
        val likeable = arguments?.getParcelable<Parcelable>("LIKEABLE")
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

    override fun openUserProfile(user: User) {
        addChildFragment(UserProfileFragment.newInstance(user))
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarWrapper.toolbarLayout.toolbar.title = getString(R.string.title_like)
    }

    override fun showItems(items: List<User>) {
        // Each user is wrapped in a UserItem whose click opens that user's profile. The list is
        // presized to the number of users.
        val viewModels = items.mapTo(ArrayList<Any>(items.size)) {
            UserListAdapter.UserItem(it) { user -> addChildFragment(UserProfileFragment.newInstance(user, null)) }
        }
        userListViewAdapter.submitList(viewModels)
        // Resets the helper's loading flag once the delivered page has been submitted.
        loadMoreHelper.isLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Parcelable>("LIKEABLE")?.let {
            // The cast holds for fragments built through Factory, which stores a Likeable. Without
            // the argument, the presenter is given no likeable.
            presenter.setLikeable(it as Likeable)
        }
    }

    object Factory {
        @JvmStatic
        fun newInstance(likeable: Likeable): LikesFragment {
            return LikesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("LIKEABLE", likeable as Parcelable)
                }
                // Appends the likeable's type and id to the class name, so fragments for different
                // likeables get different className values.
                className = LikesFragment::class.java.name + likeable.type + likeable.id
            }
        }
    }
}
