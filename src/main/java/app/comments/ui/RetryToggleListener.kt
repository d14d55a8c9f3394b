package app.comments.ui

import android.view.View

class RetryToggleListener(
    val fragment: BaseCommentFragment,
    val hidden: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment.parentBinding.commentRetry) {
            visibility = if (hidden) View.GONE else View.VISIBLE
        }
        // Always reloads from the first page, whatever [hidden] is.
        fragment.getPresenter().setRefreshing(true)
    }
}
