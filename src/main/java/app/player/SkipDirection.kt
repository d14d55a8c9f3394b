/*
 * Direction of a skip: to the next item or the previous one.
 */
package app.player

enum class SkipDirection {
    MOVE_TO_NEXT,
    MOVE_TO_PREVIOUS,
}
