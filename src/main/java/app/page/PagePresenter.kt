package app.page

/**
 * A presenter of a page of playlists that an item is added to: its callbacks hide the page's
 * progress and show the error when a request fails.
 */
interface PagePresenter {
    val view: PageView

    /** What such a page shows while and after it loads. */
    interface PageView {
        fun hideLoading()

        fun hideProgress()

        fun showError()
    }
}
