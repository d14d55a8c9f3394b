package app.hilt.video

/**
 * The full-screen video player as the activity component sees it: the activity is handed to its
 * PlaybackPausePresenter under this type.
 */
interface VideoPlayerView : VideoPlaybackView
