/*
 * Adds loading an item's comments to the combined comment contract and view.
 */
package app.comment

import com.lorvinix.lorvinix.model.domain.CommentableItem

interface CommentPresenterContract : CommentContract, CommentView {
    fun loadComments(commentableItem: CommentableItem)
}
