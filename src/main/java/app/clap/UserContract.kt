/*
 * Exposes a user and a call to load, on top of Lifecycle2.
 */
package app.clap

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

interface UserContract : Lifecycle2 {
    val user: User
    fun loadUser()
}
