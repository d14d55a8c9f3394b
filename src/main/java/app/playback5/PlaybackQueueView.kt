/*
 * Declares reading the queue's shuffle mode and playing a queue item by index.
 */
package app.playback5

import app.player.ShuffleMode

interface PlaybackQueueView {
    fun getQueue(): ShuffleMode
    fun playItem(index: Int)
}
