/*
 * Declares callbacks for showing loading, error, empty and content states, load-more progress and
 * a list of interaction comments.
 */
package app.fragment.support

import app.comment.interaction.InteractionCommentAdapter.InteractionComment

interface InteractionListener {
  fun onLoad()
  fun showLoading()
  fun showError()
  fun showEmpty()
  fun showContent()
  fun hideLoading()
  fun onLoadMoreStart()
  fun onLoadMoreEnd()
  fun onLoadMoreError()
  fun showInteractions(publications: List<InteractionComment>)
}
