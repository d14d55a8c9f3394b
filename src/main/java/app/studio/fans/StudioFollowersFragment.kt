/*
 * Lists a studio's followers or fan club members in a paged DataListView and shows their count in
 * a header. The injected MemberListPresenter is attached in onViewCreated and detached in
 * onDestroyView. In between, it calls back through MemberListScreen to fill the header, submit
 * users to the adapter and show error toasts. Paging and retry both go back to presenter.loadMore.
 */
package app.studio.fans

import app.ui.anim.CircularProgressView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.ui.MenuActionFunction0
import app.binding.FragmentStudioFollowersBinding
import app.comment.interaction.UserListAdapter
import app.core.SessionManager
import app.dalvetia.MemberListPresenter
import app.ui.anim.CenterToast
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.utils.ui_component.DataListView
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.StudioListHeadContent
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class StudioFollowersFragment : Hilt_StudioFollowersFragment(), MemberListScreen {

    companion object Companion

    @Inject lateinit var currentUserManager: SessionManager
    @Inject lateinit var presenter: MemberListPresenter

    /**
     * Assigned in onCreateView; header and getDataListView read through it, so they need the view
     * to exist.
     */
    internal var binding: FragmentStudioFollowersBinding by LifecycleAwareViewBinding(null)

    private val header: StudioListHeadContent
        get() = binding.content

    override fun getScreenName(): String = "Studio followers"

    /**
     * A row's more button opens the member popup (FanMemberMenuInvoker) for that user.
     */
    private val followersAdapter: UserListAdapter by lazy {
        // Lazy, so the adapter is built on first use in onViewCreated, after Hilt has injected
        // currentUserManager.
        UserListAdapter(currentUserManager, FanMemberMenuInvoker(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_studio_followers, container, false)
        // id follows each lookup, so the thrown message names the view that was missing.
        var id = R.id.dataList
        val dataList = ViewBindings.findChildViewById<DataListView>(view, id)
        if (dataList != null) {
            id = R.id.studioFollowersContent
            val content = ViewBindings.findChildViewById<StudioListHeadContent>(view, id)
            if (content != null) {
                // The inflated root itself is cast to ConstraintLayout.
                binding = FragmentStudioFollowersBinding(view as ConstraintLayout, dataList, content)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onAttach()

        // Invoking MenuActionFunction0 with this fragment and 2 must return a PopupMenu, or the
        // cast throws ClassCastException.
        header.apply {
            // Opens the filter of the list: all fans, or only the fan club's members.
            setOnContentButtonClickListener { (MenuActionFunction0(this@StudioFollowersFragment, 2)() as PopupMenu).show() }
        }

        binding.dataListViewStudioFansManagementFollowers.apply {
            setRecyclerPadding(20, 20, 10)
            setAdapter(followersAdapter)
            // Reaching the list's end and tapping retry both call loadMore, so a retry repeats the
            // same paging request.
            setOnMoreListener { presenter.loadMore() }
            setOnRetryListener { presenter.loadMore() }
        }
    }

    /**
     * Appends the count in full-width parentheses with US digit grouping, so 12345 gives the title
     * followed by （12,345）; a null count leaves only the title.
     */
    override fun showFollowerCount(count: Int?) {
        header.apply {
            content =
                getString(R.string.studio_followers_title) +
                    (count?.let { "（${NumberFormat.getNumberInstance(Locale.US).format(it)}）" } ?: "")
        }
    }

    override fun showLordeRioHeader(count: Int?) {
        // Uses the current user's fan club name in place of the generic title, with the same count
        // format.
        val fansName = currentUserManager.getCurrentUser()?.lordeRio?.fansName
        val countText = count?.let { "（${NumberFormat.getNumberInstance(Locale.US).format(it)}）" } ?: ""
        header.apply {
            content = "$fansName$countText"
        }
    }

    override fun getDataListView(): DataListView = binding.dataListViewStudioFansManagementFollowers

    override fun showFollowers(list: List<User>) {
        followersAdapter.submitList(list)
    }

    /**
     * showLoadError and showNetworkError show the same internet-error toast.
     */
    override fun showLoadError() {
        CenterToast.create(requireActivity(), R.string.toast_error_internet).show()
    }

    override fun showUnknownError() {
        CenterToast.create(requireActivity(), R.string.toast_error_unknown).show()
    }

    override fun showNetworkError() {
        CenterToast.create(requireActivity(), R.string.toast_error_internet).show()
    }

    override fun showServerError() {
        CenterToast.create(requireActivity(), R.string.toast_error_server).show()
    }

    override fun onFragmentStart() {}
}
