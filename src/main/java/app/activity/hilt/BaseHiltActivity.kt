package app.activity.hilt

/**
 * The Hilt base that LyricsCardActivity extends: [Hilt_LyricsCardActivity], whose context listener
 * injects it through [LyricsCardActivityEntryPoint] once a context is available.
 */
typealias BaseHiltActivity = Hilt_LyricsCardActivity
