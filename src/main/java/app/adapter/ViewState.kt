package app.adapter

/**
 * Load state of a paged section, shown by [LoadingStateAdapter] as one row under the section:
 * a progress row while loading, a retry row after a failure.
 */
sealed class ViewState : LoadingStateAdapter.LoadingState {

    object Loading : ViewState()

    /** The load failed; retry runs when the retry row is tapped. */
    class Error(val retry: () -> Unit) : ViewState()

    sealed class Failure : ViewState() {
        /** A failure the user can retry; retry runs when the retry row is tapped. */
        class Retryable(val retry: () -> Any?) : Failure()
    }
}
