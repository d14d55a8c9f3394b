/*
 * Shows recommended users in a vertical list headed by a title and description, with an injected
 * presenter that loads, refreshes, pages and follows. onViewCreated sets up the toolbar, list,
 * padding and item spacing, then attaches the presenter; onDestroyView detaches it. The presenter
 * reports back through the UserListView methods, while the adapter's Listener callbacks pass
 * follow and unfollow taps to the presenter and open profiles as child fragments. Pull-to-refresh
 * stays disabled until showLoading enables it.
 */
package app.userlist

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RecommendUserAdapter
import app.binding.RefreshListBinding4
import app.core.RecommendListUiModel
import presenter.UserListPresenter
import app.userprofile2.UserProfileFragment
import app.support.LoadMoreHelper
import app.util.addChildFragment
import app.util.applyStatusBarPadding
import app.util.dpToPxInt
import app.util.isAtTop
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserRecommendFragment : BaseUserListFragment(), UserListView, RecommendUserAdapter.Listener {

  companion object {}

  override fun getScreenName(): String =
    "User recommend"

  @Inject
  lateinit var presenter: UserListPresenter
  lateinit var userListAdapter: RecommendUserAdapter
  lateinit var loadMoreHelper: LoadMoreHelper
  /**
   * The lambda reads presenter only when invoked, so it can be created before injection sets
   * presenter.
   */
  private val loadMoreListener = { presenter.loadMore() }

  var binding: RefreshListBinding4 by LifecycleAwareViewBinding(null)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RefreshListBinding4.inflate(inflater, container)
    return binding.rootLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.footerBinding.toolbarLayout.toolbar.setNavigationOnClickListener { closeThisPageAction() }
    applyStatusBarPadding(requireBaseActivity(), binding.footerBinding.rootLayout)

    // Stays disabled until showLoading turns it on.
    binding.refreshBinding.swipeRefreshLayout.isEnabled = false
    with(binding.refreshBinding.recyclerview) {
      userListAdapter = RecommendUserAdapter(this@UserRecommendFragment)

      layoutManager = LinearLayoutManager(requireBaseActivity(), RecyclerView.VERTICAL, false)
      adapter = userListAdapter
      // showUsers sets isLoading back to false after each list, so another page can then be
      // requested.
      loadMoreHelper = LoadMoreHelper(loadMoreListener, this)

      // Lets items scroll under the 20dp padding instead of being clipped at it.
      clipToPadding = false
      val horizontalPadding = requireContext().dpToPxInt(20f)
      val verticalPadding = requireContext().dpToPxInt(20f)
      val normalGap = requireContext().dpToPxInt(10f)
      setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
      addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          val adapterPosition = parent.getChildAdapterPosition(view)
          // Views without an adapter position, such as ones being removed, get no offset.
          if (adapterPosition == RecyclerView.NO_POSITION) {
            return
          }

          val adapterOfRecyclerView = parent.adapter
          // Holds the last index, not the count; with a header and 3 users the count is 4, so
          // index 3 is last and gets no bottom gap.
          val itemCount = if (adapterOfRecyclerView != null) {
            adapterOfRecyclerView.itemCount - 1
          } else {
            null
          }
          // userListAdapter is the adapter set on this RecyclerView, so its view types match
          // parent's positions.
          val viewType = userListAdapter.getItemViewType(adapterPosition)
          outRect.bottom = 0
          // The header gets 20dp below it whether or not it is last; every other item gets 10dp
          // except the last.
          if (viewType == RecommendUserAdapter.ItemType.TITLE_WITH_DESCRIPTION.ordinal) {
            outRect.bottom = requireContext().dpToPxInt(20f)
          } else {
            if (itemCount != null && adapterPosition == itemCount) {
              return
            }
            outRect.bottom = normalGap
          }
        }
      })
    }

    binding.refreshBinding.swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }
    // Attached only after the binding, adapter and load-more helper exist, since its callbacks use
    // them.
    presenter.onAttach()
  }

  override fun onDestroyView() {
    // Detached before super.onDestroyView, while the view still exists.
    presenter.onDetach()
    super.onDestroyView()
  }

  override fun canScrollUp(): Boolean = binding.refreshBinding.recyclerview.isAtTop()

  override fun scrollToTop() = binding.refreshBinding.recyclerview.smoothScrollToPosition(0)

  override fun showUsers(recommends: List<RecommendListUiModel>) {
    // The whole list is rebuilt each time with the header first; an empty recommends list shows
    // the header alone.
    userListAdapter.submitList(buildList {
      add(
        RecommendUserAdapter.AdapterItem.TitleWithDescriptionItem(
          getString(R.string.recommended_users_title),
          getString(R.string.recommended_users_des)
        )
      )
      val users = recommends.map { RecommendUserAdapter.AdapterItem.UserItem(it) }
      addAll(users)
    })
    // Clears both loading flags once a list arrives, whether it came from paging or from a
    // pull-to-refresh.
    loadMoreHelper.isLoading = false
    binding.refreshBinding.swipeRefreshLayout.isRefreshing = false
  }

  override fun showLoading() {
    setVisibleState(binding.refreshBinding.recyclerview, true)
    binding.refreshBinding.recyclerviewProgress.setGone()
    binding.refreshBinding.recyclerviewRetry.setGone()
    // Enables the pull-to-refresh disabled in onViewCreated.
    binding.refreshBinding.swipeRefreshLayout.isEnabled = true
  }

  override fun showError() = with(binding.refreshBinding) {
    recyclerview.setGone()
    recyclerviewProgress.setGone()
    recyclerviewRetry.setVisible()
    swipeRefreshLayout.isRefreshing = false
    // The retry listener is set again on each error; it calls reload, which asks the presenter to
    // refresh.
    recyclerviewRetry.setOnRetryButtonClickListener { reload() }
  }

  override fun reload() = presenter.refresh()

  override fun onFollowClick(user: User) = presenter.follow(user)

  override fun onUnfollowClick(user: User) = presenter.unfollow(user)

  override fun onProfileClick(user: User) {
    // The profile opens as a child fragment inside this one rather than replacing it.
    addChildFragment(UserProfileFragment.newInstance(user))
  }
}
