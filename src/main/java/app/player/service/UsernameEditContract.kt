/*
 * Declares loading and changing the username for a username edit screen.
 */
package app.player.service

import app.mvp.Lifecycle2

interface UsernameEditContract : Lifecycle2 {
    fun loadUsername()

    fun updateUsername(newName: String)
}
