package app.core

/**
 * value holds explicit codes 0 and 1, independent of ordinal.
 */
enum class ClipType(val value: Int) {
    CLIP_15S(0),
    FULL_LENGTH(1)
}

/** The length of an exported video, as ExportVideoView names it: a [ClipType]. */
typealias RepeatMode = ClipType
