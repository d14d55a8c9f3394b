/*
 * Shows a user's followers in a vertical list fed by an injected presenter. onCreate reads the
 * User from the fragment arguments and hands its id to the presenter, and setupToolbar builds the
 * title from that user. setupViews creates the adapter and load-more helper, and showItems wraps
 * each User in a clickable row and submits the list. Because user and listadapter are lateinit,
 * onCreate must run before setupToolbar, and setupViews before showItems.
 */
package app.fragment.hilt

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvp.PaginatedContract
import app.util.addItemSpacing
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A Fragment displaying
 * a user's followers.
 */
@AndroidEntryPoint
class UserFollowersFragment : app.fragment.hilt.HiltFragmentBase<User>(), app.fragment.hilt.FollowersView {

    @Inject internal lateinit var presenter: app.user.UserView

    private lateinit var user: User

    private lateinit var listadapter: app.adapter.UserListAdapter

    override fun getScreenName(): String = "User followers"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws IllegalArgumentException when there are no arguments or no "user" entry, so the
        // fragment cannot be created without one.
        user = arguments?.getParcelable("user") ?: throw IllegalArgumentException("User must be provided")
        presenter.setUserId(user.id)
    }

    override fun setupViews() {
        val binding = binding
        val context = baseActivity

        binding.listLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            listadapter = app.adapter.UserListAdapter().also { adapter = it }
            loadMoreHelper = app.support.LoadMoreHelper(refreshListener, this)
        }

        binding.listLayout.recyclerView.addItemSpacing(10, 20, 20, 20, 20)
    }

    override fun getPresenter(): PaginatedContract = presenter

    override fun setupToolbar() {
        super.setupToolbar()

        binding.toolbarLayout.toolbarLayout.toolbar.title = getString(R.string.user_followers_title, app.display.UserItem(user).welcomeMessage)
    }

    override fun showItems(items: List<User>) {
        listadapter.submitList(items.map {
            // A tap on a row builds a new ActionHandler for the tapped user and invokes it
            // immediately.
            app.adapter.UserListAdapter.UserItem(it, { user -> app.feed.list.ActionHandler(this, user, 2)(user) })
        })
        // Marks the load finished once the new list has been submitted.
        loadMoreHelper.isLoading = false
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
