/*
 * Pairs a VisibilityStatus with whether the content should be shown.
 */
package app.core

sealed class VisibilityState {
    data class VisibleState(val status: VisibilityStatus) : VisibilityState()
    data class InvisibleState(val status: VisibilityStatus) : VisibilityState()
}
