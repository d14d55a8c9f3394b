/*
 * Holds label text and an enabled flag. A string resource id gives that string, or an empty string
 * when there is no app context, and is always disabled.
 */
package app.model.holder

import app.support.App

class LabelState {

    constructor(stringId: Int) {
        text = App.appContext?.resources?.getString(stringId) ?: ""
        enabled = false
    }

    constructor(text: String?, enabled: Boolean) {
        this.text = text
        this.enabled = enabled
    }

    val text: String?
    val enabled: Boolean
}
