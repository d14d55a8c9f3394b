package app.activity.hilt

/**
 * The Hilt base that LyricsCardActivity extends: [BaseHiltActivityA], whose context listener
 * injects it through [LyricsCardActivityEntryPoint] once a context is available.
 */
typealias BaseHiltActivity = BaseHiltActivityA
