package app.core

sealed class VisibilityState {
    data class Visible(val status: VisibilityStatus) : VisibilityState()
    data class InVisible(val status: VisibilityStatus) : VisibilityState()
}
