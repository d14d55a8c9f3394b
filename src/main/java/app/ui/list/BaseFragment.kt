package app.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar

import app.account.ui.BaseNavigationFragment
import app.paging.OnMoreListener
import app.support.LoadMoreHelper
import com.lorvinix.lorvinix.R

/**
 * Base of the paged list screens whose Hilt_ bases inject them once on attach: it lays the screen
 * out (toolbar first, then views) once the view exists, owns the [LoadMoreHelper] that the
 * subclass attaches to its list, and shows progress, list and retry states as
 * [SimpleListView] asks.
 *
 * Each subclass keeps its own view binding and its own presenter accessor, since their shapes
 * differ from screen to screen; a subclass that pages loads its next page in [onLoadMore].
 */
abstract class BaseFragment<DataType> : BaseNavigationFragment(), SimpleListView<DataType> {

    /** Set by the subclass in [setupViews]; its loading flag is cleared when a page is shown. */
    lateinit var loadMoreHelper: LoadMoreHelper

    /** Handed to [LoadMoreHelper]: a list scrolled near its end asks for more through [onLoadMore]. */
    val loadMoreListener: OnMoreListener = object : OnMoreListener {
        override fun onLoadMore() {
            this@BaseFragment.onLoadMore()
        }
    }

    /** The same listener under the name that older list screens use. */
    val refreshListener: OnMoreListener
        get() = loadMoreListener

    /** Sets up the list and its adapter; called once the view exists, after [setupToolbar]. */
    abstract fun setupViews()

    /**
     * Sets up the toolbar; subclasses set its title after calling super. The list screens'
     * toolbar (toolbarBinding of list_screen_toolbar) goes one page back, as their Back does.
     */
    open fun setupToolbar() {
        baseActivity.invalidateOptionsMenu()
        view?.findViewById<Toolbar>(R.id.toolbarBinding)?.setNavigationOnClickListener { closeScreen() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
    }

    /** The list screens track their view from onResume; starting shows the list as it stands. */
    override fun onFragmentStart() {
        if (::loadMoreHelper.isInitialized && !loadMoreHelper.isLoading) {
            showList()
        }
    }

    override fun showProgress() {
        setShown(R.id.button_retry, false)
        setShown(R.id.progress_bar, true)
    }

    override fun showContent() {
        setShown(R.id.progress_bar, false)
    }

    override fun showList() {
        setShown(R.id.progress_bar, false)
        setShown(R.id.button_retry, false)
    }

    override fun showRetry() {
        setShown(R.id.progress_bar, false)
        setShown(R.id.button_retry, true)
        // A failed page may be asked for again once the retry shows.
        if (::loadMoreHelper.isInitialized) {
            loadMoreHelper.isLoading = false
        }
    }

    private fun setShown(id: Int, shown: Boolean) {
        view?.findViewById<View>(id)?.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
