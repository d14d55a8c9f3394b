package app.associate

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

/**
 * Actions of the dialog that searches users to add as associates of the current user's
 * association (SearchUserDialog).
 */
interface UserSearchContract : Lifecycle2 {

    /** Starts a new search; an empty keyword clears and hides the results. */
    fun searchUsers(keyword: String)

    /** Loads the next page of the current search (the dialog's load-more listener). */
    fun refresh()

    /** Adds the chosen user as an associate, then asks the dialog to close. */
    fun addAssociate(user: User)
}
