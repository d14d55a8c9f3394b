/*
 * Process-wide mutable tallies keyed by user id, plus user ids excluded from tracking.
 */
package app.interaction

object InteractionStore {
    val interactions = mutableMapOf<String, InteractionData>()
    val excludedUserIds = mutableSetOf<String>()
}
