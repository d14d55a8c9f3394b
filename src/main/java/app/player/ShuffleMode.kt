/*
 * Shuffle setting with two values, OFF or ALL.
 */
package app.player

enum class ShuffleMode {
    OFF, ALL
}
