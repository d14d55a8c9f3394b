/*
 * Receives like and comment events for a user, plus deferred prompt display.
 */
package app.interaction

import com.lorvinix.lorvinix.model.domain.User

interface InteractionListener {
    fun onLike(user: User)
    fun onComment(user: User)
    fun showPendingPrompt()
}
