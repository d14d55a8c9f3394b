package app.associate

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Associate

/**
 * Presenter contract of AssociatesSortActivity: loads the signed-in user's associates in their
 * current order and reacts to the order the user leaves the screen with.
 */
interface AssociateSortContract : Lifecycle2 {

    /** Called on back with the on-screen order; a changed order asks to confirm discarding it. */
    fun onShowListChanged(associates: List<Associate>)

    /** Saves [associates]' order as the association's order, then closes the screen with RESULT_OK. */
    fun sortAssociates(associates: List<Associate>)
}
