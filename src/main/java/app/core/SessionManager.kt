/*
 * Holds the signed-in session: the API token, the device id and the current user, kept in memory,
 * in shared preferences and in two StateFlows. Construction restores a stored token and cached
 * user, or fetches the profile when no user is cached, then registers on EventBus. Sign-in,
 * profile edits and token changes all go through updateSession, which calls setToken to rebuild
 * the ApiManager endpoint and save the token, then publishes the user, updates the analytics and
 * crash-report user ids, and caches the user. logout resets that state and clears preferences,
 * caches, the user repository and web cookies.
 */
package app.core

import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import app.ads.FcmTokenUpdatedEvent
import app.blocklist.UserRepository
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.lifecycle.unwrapResponse
import app.logging.AppLog
import app.support.AppHelper
import app.support.ImageUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.domain.Auth
import com.lorvinix.lorvinix.model.domain.BaiduPushTokenUpdatedEvent
import com.lorvinix.lorvinix.model.domain.Profile
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Auth
import com.lorvinix.lorvinix.model.entity._User
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class SessionManager(
    val gson: Gson,
    val preferenceManager: AppPreferences,
    val apiManager: ApiManager,
    val localStoreRepository: CacheClearer,
    val userRepository: UserRepository,
    val eventTracker: AnalyticsTracker,
    val globalDisposableContainer: DisposableComponentImpl,
    val sessionCookieManager: SessionCookieManager
)  {

    /** The local caches that a new sign-in clears: [localStoreRepository]. */
    val localStore: CacheClearer get() = localStoreRepository

    /** The web-page session cookie: [sessionCookieManager]. */
    val cookieManager: SessionCookieManager get() = sessionCookieManager

    /**
     * Current API token; null means logged out. Change it through setToken so ApiManager,
     * preferences and loggedInFlow stay in step.
     */
    @JvmField
    var token: String? = null
    /**
     * Set by handleAuthResponse from the auth's device; logout and Baidu token registration send
     * it to the server.
     */
    @JvmField
    var deviceId: String? = null
    /**
     * currentUser reads this value; saveUser and updateSession are the writers here.
     */
    val userFlowSource = MutableStateFlow<User?>(null)
    val userFlow = userFlowSource.asStateFlow()
    val currentUser get() = userFlowSource.value
    /**
     * Follows whether token is non-null; setToken keeps it in step.
     */
    val loggedInFlowSource = MutableStateFlow(false)
    val loggedInFlow = loggedInFlowSource.asStateFlow()

    /**
     * With a cached user the session is set at once and then refreshed from the server; without
     * one only the token is set and the profile fetch fills in the user later. No stored token
     * leaves everything logged out.
     */
    init {
        val initDone = AtomicBoolean()
        if (preferenceManager.getToken().isNotEmpty()) {
            val userCache = preferenceManager.preferences.getString("CURRENT_USER_KEY", "") ?: ""
            val user =
                if (userCache.isNotEmpty()) gson.fromJson(userCache, User::class.java) else null

            // user could be null if cache is broken
            if (user != null) {
                updateSession(preferenceManager.getToken(), user)
                // The refreshed profile is applied only if the token has not changed meanwhile.
                refreshCurrentUser()
                sessionCookieManager.checkHealth(preferenceManager.getToken())
            } else {
                startSession(preferenceManager.getToken())
                sessionCookieManager.checkHealth(preferenceManager.getToken())
            }


        } else {
            updateSession(null, null)
        }

        // Registering lets EventBus deliver the push-token events below on the main thread.
        EventBus.getDefault().register(this)
    }

    /**
     * Refetches the profile for the current token. The result is dropped if the token changed
     * before it arrived, as after logout or a new sign-in, and errors are ignored. Without a token
     * it does nothing.
     */
    fun refreshCurrentUser() {
        token?.let {
            apiManager.fetchMyProfile().unwrapResponse()
                .subscribe({ user -> if (token == it) updateSession(it, user) }, { })
                .addTo(globalDisposableContainer)
        }
    }

    /**
     * False when logged out or when the profile is null and the user is not staff.
     */
    fun isAccreditedOrStaff() = currentUser?.profile?.isAccredited == true || currentUser?.isStaff == true

    /**
     * A missing user, profile or flag counts as unverified, so logged-out callers get true.
     */
    fun needsPhoneVerification() : Boolean {
        return !(currentUser?.profile?.cellPhoneVerified ?: false)
    }

    fun isLoggedIn(): Boolean {
        return token != null
    }

    /** [isLoggedIn] read as a property, as many callers do. */
    @get:JvmName("isLoggedInProperty")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    /**
     * Compares ids only; false whenever no one is signed in, even if user is null too.
     */
    fun isCurrentUser(user: User?): Boolean {
        return currentUser != null && currentUser?.id == user?.id
    }

    fun isCurrentUserId(id: String): Boolean {
        return isLoggedIn() && currentUser?.id == id
    }

    /**
     * Posts the SNS sign-in and finishes through handleAuthResponse, which starts the session.
     */
    fun signInWithSns(authUser: SNSAuthUser): Single<String> {
        return handleAuthResponse(apiManager.endpoint.postSignInSNS(authUser).map { it.getData() })
    }

    // reset the whole state to logout
    fun logout() {
        // Runs first so the token and user are cleared before the stored preferences are wiped.
        updateSession(null, null)
        preferenceManager.preferences.edit().clear().apply()
        localStoreRepository.clearCaches()
        userRepository.clear()
        // Removes every WebView cookie, not only the session one, then flushes the change to
        // storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        AppLog.debugAll("SessionCookieManager", "All cookies cleared", null)

        // deviceId is not cleared by the reset above, so the device logout is still sent; its
        // result and errors are ignored.
        deviceId?.let {
            apiManager.endpoint.postSNSDeviceLogout(it).unwrapResponse()
                .subscribe({ }, { })
                .addTo(globalDisposableContainer)
        }
    }

    /**
     * Shared tail of every sign-in: on success it records the device id and starts the session
     * before emitting the token, so subscribers already see a logged-in manager. Errors are logged
     * and passed on.
     */
    fun handleAuthResponse(single: Single<Response<Auth>>): Single<String> {
        return single
            .composeWithDrmRetry()
            .applySchedulers()
            .doOnError { error -> AppLog.debugAll("Account", error.message ?: "", error) }
            .doOnSuccess { auth ->
                deviceId = auth.device.id
                updateSession(auth.token, auth.user)
            }.map { auth ->
                auth.token
            }
    }

    /**
     * The local username changes only after the server accepts the new one.
     */
    fun updateUsername(name: String): Single<Any> {
        return apiManager.endpoint.putAccountUsername(name)
            .composeWithDrmRetry()
            .applySchedulers()
            .composeSingle()
            .doOnSuccess {
                updateUserField(User::username, name)
            }
    }

    /**
     * Needs a signed-in user, since the !! throws otherwise. Each non-null profile field becomes a
     * multipart part and null fields are left out; image fields are read from their URI strings.
     * On success the returned user replaces the current one and the token is kept.
     */
    fun updateProfile(profile: Profile, hasFacebook: Boolean?): Single<User> {
        val userId = currentUser!!.id
        return apiManager.endpoint.changeUserProfileInfo(
            userId,
            profile.nickname?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.image?.let {
                ImageUtils.createImagePart(
                    apiManager.context,
                    "image",
                    Uri.parse(it)
                )
            },
            profile.realName?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.location?.id?.toString()?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.hideLocation?.toString()
                ?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.introduction?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.birthday?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.showBirthday?.toString()
                ?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.gender?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.hideGender?.toString()
                ?.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            profile.horizontalCoverImage?.let {
                ImageUtils.createImagePart(
                    AppHelper.appContext,
                    "horizontal_cover_image",
                    Uri.parse(it)
                )
            },
            profile.verticalCoverImage?.let {
                ImageUtils.createImagePart(
                    AppHelper.appContext,
                    "vertical_cover_image",
                    Uri.parse(it)
                )
            },
            hasFacebook?.let {
                it.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
        ).map { it.getData() }
            .composeWithDrmRetry()
            .applySchedulers()
            .composeSingle()
            .let { single ->
                single.doOnSuccess { user ->
                    updateSession(token, user)
                }
            }

    }

    /**
     * Edits the profile in place on the current user object and saves that user; does nothing when
     * logged out or when the profile is null.
     */
    fun <R> updateProfileField(profileProperty: KMutableProperty1<Profile, R>, value: R) {
        val user = currentUser ?: return
        val profile = user.profile ?: return
        profileProperty.set(profile, value)
        user.profile = profile
        saveUser(user)
    }

    /**
     * Sets a top-level user property in place and saves the user; does nothing when logged out.
     */
    fun <R>  updateUserField(userProperty: KMutableProperty1<User, R>, value: R) {
        val user = currentUser ?: return
        userProperty.set(user, value)
        saveUser(user)
    }

    /**
     * Does work only on a real change. A null or empty token goes to ApiManager as an empty string
     * and the endpoint is rebuilt, TOKEN_KEY is saved with an empty string for null, and
     * loggedInFlow follows.
     */
    fun setToken(token: String?) {
        if (this.token != token) {
            this.token = token
            val apiToken = if (token.isNullOrEmpty()) "" else token
            this.apiManager.token = apiToken
            this.apiManager.initEndpoint(apiToken)
            preferenceManager.preferences.edit().putString("TOKEN_KEY", if (token == null) "" else token).apply()
            loggedInFlowSource.value = token != null
        }
    }

    /**
     * Registers the Baidu push channel for this device only when deviceId, userId and channelId
     * are all non-empty; results and errors are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiduTokenUpdated(event: BaiduPushTokenUpdatedEvent) {
        val userId = event.userId
        val channelId = event.channelId
        deviceId?.takeIf {
            it.isNotEmpty() && userId.isNotEmpty() && channelId.isNotEmpty()
        }?.let {
            apiManager.endpoint.registerSNSBaiduToken(deviceId!!, channelId, userId)
                .applySchedulers()
                .composeSingle()
                .subscribe({ }, { })
                .addTo(globalDisposableContainer)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFCMTokenUpdated(event: FcmTokenUpdatedEvent) {
        throw NullPointerException()
    }

    /**
     * Sets only the token at first; the user stays as it was until the profile fetch returns, and
     * a response that arrives after the token was replaced is dropped.
     */
    fun startSession(token: String?) {
        setToken(token)
        apiManager.fetchMyProfile().unwrapResponse()
            .subscribe({ user ->
                if (this.token == token) updateSession(token, user)
            }, { })
            .addTo(globalDisposableContainer)
    }

    fun saveUser(user: User) {
        // Handles save updated model without changing auth token. For token changing, see
        // {@link #setToken}.
        userFlowSource.value = user
        // currentUser is now the user just set, so the saved JSON and the cached user are the same
        // object.
        currentUser?.let {
            preferenceManager.preferences.edit().putString("CURRENT_USER_KEY", gson.toJson(user)).apply()
            userRepository.cacheUser(it)
        }
    }

    /**
     * Replaces token and user together. The previous user is read before anything changes so that
     * a switch of account can be detected.
     */
    fun updateSession(token: String?, user: User?) {
        val prevUser = currentUser
        setToken(token)
        userFlowSource.value = user

        // Example: logging out from user 42 gives null here, so the analytics user id becomes null
        // and the Crashlytics id becomes empty, if pendingView differed; Crashlytics is skipped
        // when no FirebaseApp is initialised.
        if (prevUser?.id != currentUser?.id) {
            val userId = if (user == null) null else user.id
            if (!TextUtils.equals(userId, eventTracker.pendingView)) {
                eventTracker.pendingView = userId
                eventTracker.firebaseAnalytics.setUserId(userId)
                if (!FirebaseApp.getApps(eventTracker.context).isEmpty()) {
                    FirebaseCrashlytics.getInstance()
                        .setUserId(userId ?: "")
                }
            }
        }
        // A null user leaves the old CURRENT_USER_KEY entry in place; logout's preference clear
        // removes it.
        currentUser?.let {
            preferenceManager.preferences.edit().putString("CURRENT_USER_KEY", gson.toJson(it)).apply()
            userRepository.cacheUser(it)
        }
    }


    /** The signed-in user, or null; the same value as [currentUser]. */
    @JvmName("currentUserOrNull")
    fun getCurrentUser(): User? = currentUser

    /** Emits the current user, then each change of it. */
    val currentUserAsFlow get() = userFlow

    /** The API token of the session, or null when logged out. */
    val accessToken: String? get() = token

    /** The signed-in user, or null. */
    val userInfo: User? get() = currentUser

    /** Signs in through the given auth call and starts the session; emits the new token. */
    fun composeHandleAuth(single: Single<Response<Auth>>): Single<String> = handleAuthResponse(single)

    fun signInWithSNSAsync(authUser: SNSAuthUser): Single<String> = signInWithSns(authUser)

    /** Whether the current user may see [song]: public songs, and the user's own blocked or private ones. */
    fun isSongVisible(song: Song): Boolean = song.isPlayablePublic(isCurrentUser(song.user))

    /** The user fields that [updateField] can change. */
    enum class UpdateType { NAME }

    /** Saves a new value of one field of the current user on the server. */
    fun updateField(type: UpdateType, value: String): Single<Any> = when (type) {
        UpdateType.NAME -> updateUsername(value)
    }

    /**
     * Stores a new API token. The app keeps one token, so [refreshToken] is not stored; a null
     * token, as after a 401, ends the session on this device.
     */
    fun saveTokens(token: String?, refreshToken: String?) {
        // A null token clears both token and user; a new token keeps the current user object.
        if (token == null) updateSession(null, null) else setToken(token)
    }

    /** Ends the session of a user whose account is gone, clearing what it left on the device. */
    fun clearCurrentUser() = logout()

    fun refresh() = refreshCurrentUser()

    /** Changes one field of the current user and saves the user. */
    fun <R> setProperty(userProperty: KMutableProperty1<User, R>, value: R) = updateUserField(userProperty, value)
}

/** The auth of a successful sign-in in domain form; a failed response keeps its error body and code. */
fun Response<_Auth>.toUser(): Response<Auth> = getData()

/** The auth of a successful sign-in in domain form; a failed response keeps its error body and code. */
private fun Response<_Auth>.getData(): Response<Auth> =
    if (isSuccessful) Response.success(Auth.from(body()!!)) else errorResponse(code())

/** The user of a successful profile update in domain form; a failed response keeps its error. */
@JvmName("getUserData")
private fun Response<_User>.getData(): Response<User> =
    if (isSuccessful) Response.success(User(body()!!)) else errorResponse(code())
