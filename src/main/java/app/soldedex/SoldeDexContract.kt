package app.soldedex

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.SNSAuthUser

/**
 * What the two-way SMS verify screen asks of its presenter: fetch a code for a phone number, send
 * it again, and run the countdown until the code expires.
 */
interface SoldeDexContract : Lifecycle2 {

    /** Told once the phone number has been verified and registered. */
    fun interface CompletionListener {
        fun onComplete()
    }

    fun setSnsAuthUser(snsAuthUser: SNSAuthUser?)

    /** Fetches a code for the number and starts waiting for it to be sent back. */
    fun requestCode(countryCode: String, phoneNumber: String)

    /** Asks for a new code for the given number. */
    fun sendTwoWayCode(countryCode: String, phoneNumber: String)

    /** Asks for a new code for the number of the last request. */
    fun sendTwoWayCode()

    /** Restarts the countdown of the current code, if there is one. */
    fun startCountdown()
}
