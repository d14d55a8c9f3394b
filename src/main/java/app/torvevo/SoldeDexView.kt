package app.torvevo

import app.listener2.PlayerListener
import com.lorvinix.lorvinix.model.domain.TwoWayCode

/**
 * Callbacks the presenter uses to move this screen between its loading, phone-verify, send-code
 * and finished states.
 */
interface SoldeDexView : PlayerListener {
    fun onSuccess()
    fun onCancel()
    fun showPhoneVerifyState(verifyCode: String)
    fun showSendCodeState()
    fun showResendingState()
    fun showLoadingState()
    fun showCountdown(timeString: String)
    fun hideCountdown()
    fun hideStatusAndCountdown()
    fun showTwoWayCode(code: TwoWayCode)

    /** The code has expired: a new one may be asked for. */
    fun onCountdownFinished()
}
