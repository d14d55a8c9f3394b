/*
 * Success callback that resumes the continuation with the value, unless it is no longer active.
 */
package app.media

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeOnSuccess<T>(private val continuation: CancellableContinuation<T>) : (T) -> Unit {
  override fun invoke(data: T) {
    if (continuation.isActive) {
      continuation.resume(data)
    }
  }
}
