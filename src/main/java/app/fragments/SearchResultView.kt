/*
 * Callbacks a user search presenter uses to show, hide and dismiss results.
 */
package app.fragments

import com.lorvinix.lorvinix.model.domain.User

interface SearchResultView {
    fun showUsers(users: List<User>)
    fun onDismissRequested()
    fun showResults()
    fun hideResults()
}
