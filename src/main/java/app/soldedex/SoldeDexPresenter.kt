/*
 * Call order: requestCode or sendTwoWayCode fetches a code; a received code opens the verify
 * stream and then starts the countdown. States from the stream decide whether the number is
 * registered or the user is sent back to ask for a new code. The paths share the last number asked
 * for, the current code, the countdown job and the open stream, and onDetach ends both the
 * countdown and the stream.
 */
package app.soldedex

import app.core.ApiClient
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.torvevo.SoldeDexView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.TwoWayCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Two-way SMS verify: fetches a code that the user sends by SMS to the shown target, counts down
 * until the code expires, and listens on a stream for the server to confirm that the SMS arrived.
 * A confirmed code registers the phone number and finishes the screen.
 */
class SoldeDexPresenter @Inject constructor(
    val view: SoldeDexView,
    private val apiManager: ApiClient,
    private val gson: Gson
) : BasePresenter<SoldeDexView>(), SoldeDexContract {

    /**
     * The setter gets another JVM name because the generated setSnsAuthUser would clash with the
     * interface method of the same signature.
     */
    @set:JvmName("assignSnsAuthUser")
    var snsAuthUser: SNSAuthUser? = null
    var token: String? = null
    var twoWayCode: TwoWayCode? = null
    /**
     * At most one countdown runs, because startCountdown and cancelJobs always replace or clear
     * this job.
     */
    var countdownJob: Job? = null
    /**
     * Replaceable; the default tells the view that the number was registered.
     */
    var completionListener = SoldeDexContract.CompletionListener { view.onSuccess() }

    /**
     * requestCode saves these before the request, so they survive a failed request and feed both
     * the resend and the final registration.
     */
    private var countryCode: String? = null
    private var phoneNumber: String? = null
    /**
     * Stream of the current code, or null; it is closed on detach and whenever a new code opens
     * its own stream.
     */
    private var verifySocket: WebSocket? = null

    override fun onDetach() {
        cancelJobs()
        // 1000 is the WebSocket close code for a normal closure.
        verifySocket?.close(NORMAL_CLOSURE, null)
        verifySocket = null
        super.onDetach()
    }

    override fun setSnsAuthUser(snsAuthUser: SNSAuthUser?) {
        this.snsAuthUser = snsAuthUser
    }

    override fun requestCode(countryCode: String, phoneNumber: String) {
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        view.showLoadingState()
        // Runs on the IO scheduler and answers on the main thread; a failed response, an empty
        // body or an error all return the view to the send-code state.
        apiManager.endpoint.getTwoWayCode(countryCode, phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onCodeReceived(TwoWayCode(body))
                } else {
                    view.showSendCodeState()
                }
            }, {
                it.printStackTrace()
                view.showSendCodeState()
            })
            .addTo(this)
    }

    override fun sendTwoWayCode(countryCode: String, phoneNumber: String) {
        view.showResendingState()
        requestCode(countryCode, phoneNumber)
    }

    override fun sendTwoWayCode() {
        // Does nothing until requestCode has stored a number.
        val code = countryCode ?: return
        val phone = phoneNumber ?: return
        sendTwoWayCode(code, phone)
    }

    override fun startCountdown() {
        val code = twoWayCode ?: return
        // Cancelling first keeps a restart from leaving the old countdown running beside the new
        // one.
        cancelJobs()
        countdownJob = scope.launch { runCountdown(code.expireTime.time) }
    }

    /** Stops the running countdown. */
    fun cancelJobs() {
        countdownJob?.cancel()
        countdownJob = null
    }

    suspend fun runCountdown(endMillis: Long) {
        CountdownTicker(endMillis, this).start()
    }

    private fun onCodeReceived(code: TwoWayCode) {
        // The stream is opened before the code is shown, so it is already listening before the
        // user can send the SMS; the countdown starts last, once the status has been hidden.
        token = code.token
        twoWayCode = code
        startVerifyStream(code.token)
        view.showTwoWayCode(code)
        phoneNumber?.let { view.showPhoneVerifyState(it) }
        view.hideStatusAndCountdown()
        startCountdown()
    }

    /**
     * Opens the verify stream of the code's token; a stream of an earlier code is closed first.
     * The stream's base is the API's base URL on the WebSocket scheme.
     */
    fun startVerifyStream(token: String) {
        verifySocket?.close(NORMAL_CLOSURE, null)
        // The scheme swap turns an https base into wss and an http base into ws; the base is
        // joined to the path as it stands, so it needs its trailing slash.
        val url = apiManager.baseUrl.replaceFirst("http", "ws") + "two_way_code/$token/stream/"
        val request = Request.Builder().url(url).build()
        // OkHttp calls these on its own threads; each event becomes a state that is handed to
        // post.
        verifySocket = apiManager.httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) =
                post(VerificationState.Connected)

            override fun onMessage(webSocket: WebSocket, text: String) = post(parseState(text))

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                post(VerificationState.Closed(reason))

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
                post(VerificationState.Error(t, response))
        })
    }

    /** Reads one stream message, {"type": ..., "data": {...}}, as a state. */
    fun parseState(text: String): VerificationState {
        // Example: {"type":"expired","data":{"message":"late"}} gives Expired("late"). A data
        // value that is not an object leaves the message null, and a missing or unlisted type
        // gives Unknown with the raw data text. Gson builds Verified from the whole data element,
        // so its fields must match the keys of that element.
        val message = gson.fromJson(text, JsonObject::class.java)
        val type = message?.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val data = message?.get("data")
        val dataObject = data?.takeIf { it.isJsonObject }?.asJsonObject
        val messageText = dataObject?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        return when (type) {
            "verified" -> gson.fromJson(data, VerificationState.Verified::class.java)
            "expired" -> VerificationState.Expired(messageText)
            "rejected" -> VerificationState.Rejected(messageText)
            "error" -> VerificationState.StreamError(
                dataObject?.get("condition")?.takeIf { it.isJsonPrimitive }?.asString, messageText
            )
            else -> VerificationState.Unknown(type, data?.toString())
        }
    }

    private fun post(state: VerificationState) {
        // Moves each stream event off the socket thread into the presenter's scope, where onState
        // updates the view.
        scope.launch { onState(state) }
    }

    private fun onState(state: VerificationState) {
        // Expired and rejected codes stop and hide the countdown. Stream errors only offer a new
        // code and leave the countdown running. Connected, Closed and Unknown change nothing.
        when (state) {
            is VerificationState.Verified -> registerPhone(state.verifyCode.toString())
            is VerificationState.Expired, is VerificationState.Rejected -> {
                cancelJobs()
                view.hideCountdown()
                view.showSendCodeState()
            }
            is VerificationState.Error, is VerificationState.StreamError -> view.showSendCodeState()
            else -> Unit
        }
    }

    private fun registerPhone(verifyCode: String) {
        // Without a stored number nothing is registered; the countdown is stopped before the call
        // because the code has already been confirmed.
        val code = countryCode ?: return
        val phone = phoneNumber ?: return
        cancelJobs()
        apiManager.endpoint.registerCellPhone(code, phone, verifyCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccessful) completionListener.onComplete() else view.showSendCodeState()
            }, {
                it.printStackTrace()
                view.showSendCodeState()
            })
            .addTo(this)
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
