package app.comments.ui

/**
 * Adds a progress toggle and an alert to CommentScreenView.
 */
interface ChildCommentView : CommentScreenView {
    // Progress Indicator
    fun setLoading(isLoading: Boolean)

    // Alert
    fun showAlert(message: String?)

    /** Leaves the reply screen, as when its feed was deleted. */
    fun closePage()
}
