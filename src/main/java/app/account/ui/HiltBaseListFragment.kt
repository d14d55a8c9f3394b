package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.comment.LikeUsersPresenter
import com.lorvinix.lorvinix.model.domain.User

/**
 * Base of LikesFragment: injected once on attach by [Hilt_LikesFragment]. It inflates the
 * toolbar-and-list screen, has the presenter load the first page once the view exists and the
 * next page of users when the list nears its end.
 */
abstract class HiltBaseListFragment : Hilt_LikesFragment<User>() {

    lateinit var binding: ListScreenBinding

    abstract var presenter: LikeUsersPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached once the list exists, and asked for the first page.
        presenter.onAttach()
        presenter.refresh()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }
}
