/*
 * Minimal play and pause contract that MusicPlayer builds on.
 */
package app.player

interface Playable {
  fun isPlaying(): Boolean
  fun play()
  fun pause()
}
