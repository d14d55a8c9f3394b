/*
 * Implements NotificationSettingApi by sending each toggle to the push or the mail settings
 * endpoint of apiManager. fetchNotificationSetting stores the requested NotificationType in a
 * shared field, and every setter branches on that field. A fetch therefore has to run before any
 * setter; without one, reading the lateinit field throws UninitializedPropertyAccessException.
 * Each setter sends one android.util.Pair of a key string and the checked flag. Every request, the
 * fetch included, then passes through the same chain: applySchedulers, withDrmRetry and
 * PowerUtils.composeSingle, in that order.
 */
package data.notification.settings

import android.util.Pair
import app.api.ApiManagerHolder
import app.core.ApiClient
import app.core.applySchedulers
import app.album.ui.RxUtils
import app.di.PowerUtils
import app.notification.ResultMapper
import app.presenter2.ApiResultMapper2
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.NotificationType
import io.reactivex.Single
import retrofit2.Response

/**
 * The notificationType field is held per instance, so callers that share one repository also share
 * the push-or-mail choice made by the latest fetch.
 */
class NotificationSettingRepository(apiClient: ApiClient) : ApiManagerHolder(apiClient),
    NotificationSettingApi {
    // Set by fetchNotificationSetting; selects push or mail for the update calls.
    lateinit var notificationType: NotificationType
    /**
     * Example: after fetchNotificationSetting(PUSH), setChartEnabled(true) sends Pair("chart",
     * true) to updatePushNotificationSetting; after a later fetch with MAIL, the same call goes to
     * updateMailNotificationSetting.
     */
    override fun setChartEnabled(isChecked: Boolean): Single<NotificationSetting> {
        // This when has no else branch, so as an expression it compiles only because PUSH and MAIL
        // cover every NotificationType value; adding a value makes every method here fail to
        // compile until it gets a branch.
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("chart", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("chart", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Only the key string differs between these setters, so a typo in a key changes which setting
     * is written and the compiler cannot catch it.
     */
    override fun setFollowEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("follow", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("follow", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setRecommendEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("recommend", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("recommend", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * isChecked is passed through unchanged as the Pair's second value, so false still makes a
     * request; the call is not skipped.
     */
    override fun setPlayCountEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("play_count", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("play_count", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setVenueActivityTaggedEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("venue_activity_tagged", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("venue_activity_tagged", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setReplyCommentEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("reply_comment", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("reply_comment", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Each setter builds its own Single, so toggling two settings quickly issues two independent
     * requests, and nothing here orders their results.
     */
    override fun setArtistOpensLorderioEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("artist_opens_lorderio", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("artist_opens_lorderio", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setCommentLikeEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("comment_like", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("comment_like", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setPublishEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("publish", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("publish", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Loads the current settings for the given type and makes that type the target of all later
     * setters.
     */
    override fun fetchNotificationSetting(
        type: NotificationType,
    ): Single<NotificationSetting> {
        // The field is written before the request is built, so it changes even if the fetch later
        // fails; setters called afterwards use this type whether or not the fetch succeeded.
        this.notificationType = type
        // Branches on the parameter rather than the field, though after the assignment above both
        // hold the same value.
        return when (type) {
            // Unlike the setters, which use apiManager's update helpers, the fetch calls
            // apiManager.endpoint directly and converts each raw result itself inside map.
            NotificationType.PUSH -> apiManager.endpoint.getPushNotificationSetting().map {
                // The ResultMapper is applied to the response and its output is cast to
                // Response<NotificationSetting>; if the result is not a Response, the cast throws
                // ClassCastException inside map, and the subscriber receives it as an error.
                ResultMapper(10)(it) as Response<NotificationSetting>
            }
            // The mail branch uses ApiResultMapper2 with the same cast, so both branches give one
            // Single type for the shared chain.
            NotificationType.MAIL -> apiManager.endpoint.getMailNotificationSetting().map {
                ApiResultMapper2(17)(it) as Response<NotificationSetting>
            }
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Like every setter, this reads notificationType when the method is called, not when the
     * Single is subscribed. The endpoint is fixed at creation, even if a fetch for the other type
     * runs before subscription.
     */
    override fun setVenueActivityInteractiveEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("venueactivity_interactive", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("venueactivity_interactive", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setPublishFeedEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("publish_feed", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("publish_feed", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    override fun setVenueActivityInterestedEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("venue_activity_interested", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("venue_activity_interested", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * From here on the setters follow the same push/mail pattern but carry no override, because
     * NotificationSettingApi does not declare them; these nine are reachable only through the
     * concrete type.
     */
    fun setRepostEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("repost", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("repost", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setShareEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("share", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("share", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setFeedEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("feed", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("feed", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setMessageEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("message", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("message", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setLikeEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("like", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("like", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Separate from setCommentLikeEnabled and setReplyCommentEnabled: each of the three writes its
     * own key ("comment", "comment_like", "reply_comment").
     */
    fun setCommentEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("comment", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("comment", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setMentionEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("mention", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("mention", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    fun setPlaylistEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("playlist", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("playlist", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }

    /**
     * Last of the class-only setters; like the rest, calling it before any
     * fetchNotificationSetting throws, because notificationType is still uninitialized.
     */
    fun setNewsletterEnabled(isChecked: Boolean): Single<NotificationSetting> {
        return when (notificationType) {
            NotificationType.PUSH -> apiManager.updatePushNotificationSetting(
                Pair("newsletter", isChecked)
            )
            NotificationType.MAIL -> apiManager.updateMailNotificationSetting(
                Pair("newsletter", isChecked)
            )
        }.applySchedulers()
            .withDrmRetry()
            .compose(PowerUtils.composeSingle())
    }
}

/**
 * The repository's retry step: network failures are tried again, and the call runs on io and
 * answers on the main thread, after the screen that asked has its views.
 */
private fun <T> Single<T>.withDrmRetry(): Single<T> = compose(RxUtils.composeSingleWithDrmRetry())
