package viewstate

/**
 * A list view that shows one of four states at a time: its content, a loading indicator, an
 * empty placeholder or an error with a retry button.
 */
interface DataStateView {
    fun showContent()
    fun showLoading()
    fun showEmpty()
    fun showError()
}
