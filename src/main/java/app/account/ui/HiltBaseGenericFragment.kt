package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.mvp.PaginatedContract
import app.ui.list.SimpleListView
import com.lorvinix.lorvinix.model.domain.CriticReview

/**
 * Base of CriticReviewsFragment, the view [V] of presenter [P]: injected once on attach by
 * [Hilt_CriticReviewsFragment]. It inflates the toolbar-and-list screen, pages through the
 * presenter's paging side and lets the home screen scroll up only while the list is not at its top.
 */
abstract class HiltBaseGenericFragment<V : SimpleListView<CriticReview>, P : PaginatedContract> :
    Hilt_CriticReviewsFragment<CriticReview>() {

    lateinit var binding: ListScreenBinding

    abstract var presenter: P

    /** The presenter's paging side. */
    abstract val presenterA: PaginatedContract

    /** Whether the list shows its first row at the top. */
    abstract fun isRecyclerViewAtTop(): Boolean

    override fun canScrollUp(): Boolean = !isRecyclerViewAtTop()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** The presenter starts once the list exists and loads the first page (onDestroy detaches it). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenterA.onAttach()
        presenterA.refresh()
    }

    override fun onLoadMore() {
        presenterA.loadNextPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenterA.onDetach()
    }
}
