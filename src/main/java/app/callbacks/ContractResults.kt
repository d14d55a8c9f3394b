package app.callbacks

import androidx.activity.result.ActivityResult

/**
 * Reads the results object of type [T] that an edit screen put in this result's data under its
 * own extra [key] and passes it to [onResults]; a result without one, or with an object of another
 * type, goes to [onInvalid] instead.
 */
inline fun <reified T> ActivityResult.fold(key: String, onInvalid: (ActivityResult) -> Unit, onResults: (T) -> Unit) {
    @Suppress("DEPRECATION")
    val results = data?.extras?.get(key) as? T
    if (results != null) onResults(results) else onInvalid(this)
}
