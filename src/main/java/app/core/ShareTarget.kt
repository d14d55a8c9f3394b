package app.core

/**
 * Where an exported song video goes: straight into an Instagram story, or saved to the device and
 * handed to the system share sheet.
 */
enum class ShareTarget {
    INSTAGRAM_STORY,
    SAVE_AND_SHARE
}

/** The export presenter's name for [ShareTarget]. */
typealias ShareDestination = ShareTarget
