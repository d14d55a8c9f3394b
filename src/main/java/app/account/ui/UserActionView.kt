/*
 * Callbacks for a chosen User, closing, and loading-state changes.
 */
package app.account.ui

import com.lorvinix.lorvinix.model.domain.User

interface UserActionView {
    fun onUserSelected(user: User)
    fun dismiss()
    fun onLoadingChanged(isLoading: Boolean)
}
