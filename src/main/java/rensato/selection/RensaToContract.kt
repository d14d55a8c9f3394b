/*
 * Declares the tag-selection operations a presenter offers: loading tag categories, seeding and
 * reading the selected tags, and selecting or removing one.
 */
package rensato.selection

import app.account.ActionRouter
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.RensaTo

interface RensaToContract : Lifecycle2 {
    fun loadPlaylistTags()
    fun showTags(tags: ArrayList<RensaTo>?)
    fun removeTag(rensaTo: RensaTo)
    fun getSelectedTags(): ArrayList<RensaTo>
    fun selectTag(rensaTo: RensaTo, isSelected: Boolean, selectionHandled: ActionRouter)
}
