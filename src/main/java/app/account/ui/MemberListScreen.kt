package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.User

/**
 * Base of UserFollowingsFragment: injected once on attach by [Hilt_UserFollowingsFragment]. It
 * inflates the toolbar-and-list screen, asks the subclass's presenter for the next page when the
 * list nears its end, and detaches that presenter when the screen goes away.
 */
abstract class MemberListScreen : Hilt_UserFollowingsFragment<User>() {

    lateinit var binding: ListScreenBinding

    /** The presenter that pages the list. */
    abstract fun getListPresenter(): PaginatedContract

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onLoadMore() {
        getListPresenter().loadNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        getListPresenter().onDetach()
    }
}
