package app.ui.refresh

/**
 * A pager page that takes part in its host's pull-to-refresh: the host enables the refresh layout
 * by [canRefresh] and hands a pull on to [refreshCurrentPage].
 */
interface RefreshableFragment {
    fun canRefresh(): Boolean

    fun refreshCurrentPage()
}
