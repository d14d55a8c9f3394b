package app.hilt.video

/**
 * View of a screen that plays its own video: while it is attached, PlaybackPausePresenter pauses
 * the music player and resumes it on detach. The presenter calls nothing back on it.
 */
interface VideoPlaybackView
