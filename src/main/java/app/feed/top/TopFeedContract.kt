package app.feed.top

import app.comments.ui.CommentView

/**
 * Implementers must also satisfy CommentView, since this contract extends it.
 */
interface TopFeedContract : CommentView {
   fun reloadFeeds()
   fun onFeedFilterChanged(feedList:String?)
   fun showEmpty()
   /** Leaves the page, e.g. once its feed is deleted. */
   fun closePage()
}
