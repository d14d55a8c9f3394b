/*
 * Contract for choosing a user and toggling whether that user is followed.
 */
package app.presenter2

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

interface FollowView: Lifecycle2 {

    fun setTargetUser(targetUser: User)
    fun toggleFollow()
}
