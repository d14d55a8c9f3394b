/*
 * Lifecycle interface for the playback pause presenter, with no members of its own.
 */
package app.playback

import app.mvp.Lifecycle2

interface PlaybackPauseView : Lifecycle2
