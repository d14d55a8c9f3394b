package app.core

import com.lorvinix.lorvinix.model.domain.User

/**
 * Pairs a user with the two follow flags held for that user.
 */
data class RecommendListUiModel(
        val user: User,
        val isFollowing: Boolean,
        val isProgressFollow: Boolean
)
