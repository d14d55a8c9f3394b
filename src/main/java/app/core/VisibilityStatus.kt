/*
 * Statuses that the visibility functions assign to feeds and playable items.
 */
package app.core

enum class VisibilityStatus {
    UNDEFINED, PUBLIC, BLOCK, PRIVATE, DELETE
}
