/*
 * Reacts according to kind: kind 0 receives a throwable and shows the footer, and any other kind
 * receives a disposable and shows the share sheet.
 */
package app.userprofile

import io.reactivex.disposables.Disposable

class LoadErrorCallback(private val owner: UserProfilePresenter2, private val kind: Int): (Any) -> Unit {
   override fun invoke(param1: Any) {
    when (kind) {
        0 -> {
            val e = param1 as Throwable
            owner.view.showFooter()
        }
        else -> {
            val subscription = param1 as Disposable
            owner.view.showShareSheet()
        }
    }

}
}
