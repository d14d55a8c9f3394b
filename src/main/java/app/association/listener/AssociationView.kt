/*
 * Display contract for the associate screen: list, error, empty and progress states, input
 * clearing and refresh.
 */
package app.association.listener

import com.lorvinix.lorvinix.model.domain.Associate

interface AssociationView {

    fun showAssociates(associates: List<Associate>)
    fun showError()
    fun showEmptyState()
    fun onAssociateAdded()
    fun clearInput()
    fun showProgress()
    fun hideProgress()
    fun refresh()
}
