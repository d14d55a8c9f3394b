package app.comments.ui

import android.view.View

class RetryToggleListener(
    val fragment: BaseCommentFragment,
    val hidden: Boolean
) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(fragment.binding.commentRetry) {
            visibility = if (hidden) View.GONE else View.VISIBLE
        }
        // Always reports true to the presenter, whatever [hidden] is.
        fragment.presenter.onRetryToggled(true)
    }
}
