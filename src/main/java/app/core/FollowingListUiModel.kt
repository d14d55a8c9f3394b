/*
 * Pairs a FollowingUser with a follow flag and an in-progress flag.
 */
package app.core

import com.lorvinix.lorvinix.model.domain.FollowingUser

data class FollowingListUiModel(
    val followingUser: FollowingUser,
    val isFollowing: Boolean,
    val isProgressFollow: Boolean
)
