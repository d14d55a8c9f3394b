package app.associate

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Associate

/**
 * Presenter contract of the signed-in user's association screen: its name and its associates.
 */
interface AssociationEditContract : Lifecycle2 {

    /** Loads the associates again from the first one. */
    fun refresh()

    /** Loads the associates again, after one was added elsewhere. */
    fun reloadAssociates()

    /** Saves [name] as the association's name, as typed in the name dialog. */
    fun onConfirmAddAssociate(name: String)

    /** Removes [associate] from the association, once the user confirmed it. */
    fun onConfirmRemoveAssociate(associate: Associate)
}
