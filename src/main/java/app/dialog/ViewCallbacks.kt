package app.dialog

interface ViewCallbacks {

    fun setLoading(isLoading: Boolean)

    /**
     * Same flag as setLoading, but for the pull-to-refresh indicator.
     */
    fun setRefreshing(isLoading: Boolean)

    fun hideProgress()

    fun showMessage(message: String)

    fun onBack()

    fun onRetry()
}
