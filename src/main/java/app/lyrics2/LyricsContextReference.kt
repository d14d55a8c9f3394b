package app.lyrics2

import android.content.Context

/**
 * Reads a song's lyrics text, given a context for the placeholder shown while the lyrics are
 * still being updated (e.g. SongItem::getLyricsText).
 */
typealias LyricsContextReference = (Context?) -> String?
