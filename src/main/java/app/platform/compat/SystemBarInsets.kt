/*
 * Sides CallbackDispatcher pads with system-bar insets; by default only start and end are padded.
 */
package app.platform.compat

internal data class SystemBarInsets(
    val applyTop: Boolean = false,
    val applyBottom: Boolean = false,
    val applyStart: Boolean = true,
    val applyEnd: Boolean = true
)
