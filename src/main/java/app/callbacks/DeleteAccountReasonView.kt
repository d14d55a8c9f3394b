/*
 * Screen contract for showing reasons, a chosen reason's name, or a load failure.
 */
package app.callbacks

import com.lorvinix.lorvinix.model.domain.DeleteAccountReason

interface DeleteAccountReasonView {

    fun showReasons(reasons: List<DeleteAccountReason>)

    fun showSelectedReason(name: String)

    fun showLoadError()
}
