/*
 * Error callback that resumes the continuation with the error, but only while it is still active,
 * so cancelled or completed ones are left alone.
 */
package app.media

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ResumeOnError<T>(private val continuation: CancellableContinuation<T>) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    if (continuation.isActive) {
      continuation.resumeWithException(error)
    }
  }
}
