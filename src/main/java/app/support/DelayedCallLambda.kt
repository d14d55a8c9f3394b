package app.support

/**
 * Runs later as a suspend call and reports the position fixed at construction.
 */
class DelayedCallLambda(
    val owner: Mp3Downloader,
    val position: Int,
) {
    suspend operator fun invoke() {
        // owner.handler is read when invoked, not when constructed.
        owner.handler.onProgress(position)
    }
}
