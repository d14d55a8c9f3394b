package app.core

import com.lorvinix.lorvinix.model.domain.User

/**
 * Pairs a user with the follow flags held for that user.
 */
data class RecommendListUiModel(
        val user: User,
        val isFollowing: Boolean,
        val isProgressFollow: Boolean,
        /** Whether this user follows the current user. */
        val isFollowedBy: Boolean = false
)
