/*
 * Repeat settings accepted by MusicPlayer.setRepeatMode: OFF, ONE or ALL.
 */
package app.player

enum class RepeatMode {
    OFF, ONE, ALL
}
