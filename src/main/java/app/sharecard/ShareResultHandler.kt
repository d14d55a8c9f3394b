/*
 * Sends a shared image's Uri to the view, using onUriClosed when saving to storage and onUriOpened
 * otherwise; a null result is ignored.
 */
package app.sharecard

import android.net.Uri

class ShareResultHandler(
    val saveToStorage: Boolean,
    val owner: CoverCardPresenter
) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        if (result != null) {
            if (saveToStorage) {
                owner.view.onUriClosed(result)
            } else {
                owner.view.onUriOpened(result)
            }
        }
    }
}
