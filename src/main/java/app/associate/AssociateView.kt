package app.associate

import com.lorvinix.lorvinix.model.domain.User
import app.mvp.PaginatedContract

/**
 * Receives the user whose associates are listed
 */
interface AssociateView : PaginatedContract {
    /**
     * Call this before any page loads, because loadPage reads the user stored here.
     */
    fun setUser(user: User)
}
