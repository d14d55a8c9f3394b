/*
 * Holds a seek position in milliseconds and whether playback should start.
 */
package app.player

class SeekTarget(val positionMs: Long, val shouldPlay: Boolean)
