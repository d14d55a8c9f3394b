/*
 * Contract of the username screen: validate a name, close, or apply a change.
 */
package app.login

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

interface UsernameView : Lifecycle2 {
    fun validateUsername(username: String)

    fun closeScreen()

    fun changeUsername(username: String, user: User)
}
