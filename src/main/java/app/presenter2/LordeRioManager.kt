package app.presenter2

import app.core.SessionManager
import com.lorvinix.lorvinix.model.domain.User

/**
 * Answers fan-club (LordeRio) questions for the signed-in user from the users a screen holds: the
 * server marks each user record with whether the signed-in user is a member of that user's fan
 * club (isLorderioMember). An artist counts as following their own fan club.
 */
class LordeRioManager(
    private val sessionManager: SessionManager,
    private val knownUsers: List<User>
) {
    fun isFollowFansClub(userId: String): Boolean =
        sessionManager.isCurrentUserId(userId) ||
            knownUsers.any { it.id == userId && it.isLorderioMember == true }
}
