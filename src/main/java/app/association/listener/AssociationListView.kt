/*
 * Display contract for an associate list: messages, list contents and dismissal.
 */
package app.association.listener

import com.lorvinix.lorvinix.model.domain.Associate

interface AssociationListView {

    fun showMessage(message: String?)
    fun showAssociates(associates: List<Associate>)
    fun dismiss()
}
