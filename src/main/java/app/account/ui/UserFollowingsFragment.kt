/*
 * Lists the users a given user follows. onCreate reads the required user argument and asks the
 * presenter to load that user's followings, and setupViews wires the RecyclerView with load-more
 * support. The presenter answers through showUsers or showContent. Rows always begin with a
 * header: with data, one row per user follows it, and showContent adds a single placeholder row
 * instead.
 */
package app.account.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserFollowingsAdapter
import app.core.FollowingListUiModel
import app.mvp.PaginatedContract
import app.presenter2.FollowingContract
import app.support.LoadMoreHelper
import app.userlist.UserRecommendFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addItemSpacing
import app.util.setGone
import app.util.setVisible
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserFollowingsFragment : MemberListScreen(), UserFollowingView, UserFollowingsAdapter.Listener {
    @Inject
    lateinit var presenter: FollowingContract
    lateinit var user: User
    lateinit var listAdapter: UserFollowingsAdapter

    override fun getListPresenter(): PaginatedContract = presenter

    override fun onFollowClicked(user: User) = presenter.unfollow(user)
    override fun onUnfollowClicked(user: User) = presenter.follow(user)
    override fun onUserProfileClicked(user: User) {
        addChildFragment(this, UserProfileFragment.newInstance(user, null))
    }

    override fun getScreenName(): String = "User followings"

    override fun setupViews() {
        with(binding.recyclerviewLayout.recyclerview) {
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            listAdapter = UserFollowingsAdapter(this@UserFollowingsFragment)
            adapter = listAdapter
            // loadMoreHelper is inherited; it is built here from the shared refresh listener and
            // this RecyclerView, and showUsers resets its isLoading flag.
            loadMoreHelper = LoadMoreHelper(refreshListener, this)

            addItemSpacing(10, 20, 20, 20, 20)
        }
    }

    /**
     * Shows the list with only a header and a NoContentItem row, hiding the empty, retry and
     * progress views and re-enabling pull to refresh.
     */
    override fun showContent() {
        binding.recyclerviewLayout.refreshLayout.isEnabled = true
        binding.recyclerviewLayout.recyclerviewEmpty.setGone()
        binding.recyclerviewLayout.recyclerviewRetry.setGone()
        binding.recyclerviewLayout.recyclerviewProgress.setGone()
        binding.recyclerviewLayout.recyclerview.setVisible()
        listAdapter.submitList(
            listOf(
                UserFollowingsAdapter.ListItem.HeaderItem,
                UserFollowingsAdapter.ListItem.NoContentItem
            )
        )
    }

    override fun onActionClicked() {
        addChildFragment(UserRecommendFragment())
    }

    override fun showUsers(list: List<FollowingListUiModel>) {
        // The submitted list is rebuilt from the argument on each call with the header first, so
        // an empty list yields a header alone.
        val items = mutableListOf<UserFollowingsAdapter.ListItem>(UserFollowingsAdapter.ListItem.HeaderItem)
        items.addAll(list.map { UserFollowingsAdapter.ListItem.UserItem(it) })
        listAdapter.submitList(items)
        loadMoreHelper.isLoading = false
    }

    override fun showItems(list: List<User>) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the user argument, which newInstance always
        // supplies.
        user = arguments?.getParcelable<User>("user")
            ?: throw IllegalArgumentException("User must be provided")
        presenter.loadFollowing(user.id)
    }

    companion object Factory2 {
        fun newInstance(user: User) = UserFollowingsFragment().apply {
            arguments = bundleOf(
                "user" to user
            )
            // The tag joins the class name and the user id, so screens for different users get
            // distinct tags.
            setFragmentTag(this::class.java.name + user.id)
        }
    }
}
