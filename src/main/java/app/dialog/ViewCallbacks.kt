package app.dialog

interface ViewCallbacks {

    fun setLoading(isLoading: Boolean)

    /**
     * Same flag as setLoading, but for the pull-to-refresh indicator.
     */
    fun setRefreshing(isLoading: Boolean)

    fun hideProgress()

    fun showMessage(message: String)

    fun showProgress()

    /**
     * Shows the clap agreement loaded from the server; its text is markdown-styled HTML.
     */
    fun setAgreementMarkdownWebView(markdown: String)

    fun onBack()

    fun onRetry()
}
