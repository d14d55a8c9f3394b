/*
 * Immutable per-user tally of likes and comments, both defaulting to zero.
 */
package app.interaction

data class InteractionData(
    val likeCount: Int = 0,
    val commentCount: Int = 0
)
