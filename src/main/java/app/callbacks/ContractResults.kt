package app.callbacks

import androidx.activity.result.ActivityResult

/**
 * How an edit screen hands its results object back to the screen that started it: the object
 * travels in the result Intent under [EXTRA_CONTRACT_RESULTS].
 */
const val EXTRA_CONTRACT_RESULTS = "CONTRACT_RESULTS"

/**
 * Reads the results object of type [T] from this result's data and passes it to [onResults]; a
 * result without one, or with an object of another type, goes to [onInvalid] instead.
 */
inline fun <reified T> ActivityResult.fold(onInvalid: (ActivityResult) -> Unit, onResults: (T) -> Unit) {
    @Suppress("DEPRECATION")
    val results = data?.extras?.get(EXTRA_CONTRACT_RESULTS) as? T
    if (results != null) onResults(results) else onInvalid(this)
}
