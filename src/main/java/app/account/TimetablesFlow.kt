package app.account

import app.callback.ProgressListener

/**
 * A list whose rows hand a tapped entry's text to a listener: the search-history list
 * (SearchRecordAdapter) hands a tapped keyword to the search screen through [messageListener].
 */
interface TimetablesFlow {
    /** Receives the tapped entry's text through onMessage; null until the screen sets it. */
    val messageListener: ProgressListener?
}
