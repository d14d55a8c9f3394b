/*
 * Takes an updated User; the profile fragment hands it to its presenter's setUser.
 */
package app.lorderio.merch

import com.lorvinix.lorvinix.model.domain.User

interface UserListener {

    fun refreshUser(user: User)

}
