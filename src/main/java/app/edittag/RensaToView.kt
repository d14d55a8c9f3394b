/*
 * Contract for a tag list screen: showing items, an empty state, messages and progress, and
 * reacting to tag selection, clicks and retry.
 */
package app.edittag

import app.adapter.PlaylistCategoryItem
import com.lorvinix.lorvinix.model.domain.RensaTo

interface RensaToView {

    fun showTags(tags: List<PlaylistCategoryItem>)

    fun showEmptyState()

    fun showMessage(messageId: Int)

    fun setProgressVisible(isVisible: Boolean)

    fun showProgress()

    fun hideProgress()

    fun onTagSelected(rensaTo: RensaTo)

    fun onTagClicked(rensaTo: RensaTo)

    fun onRetry()
}
