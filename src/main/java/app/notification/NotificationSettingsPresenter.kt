/*
 * Turns actions on the mail notification settings screen into NotificationSettingApi calls and
 * applies each returned NotificationSetting to memory, the view and shared preferences.
 * loadMailSetting and every successful request keep the latest answer in mailSetting, which the
 * toggles read to pick the value they send. saveNotificationSetting writes that answer to
 * preferences as the key set plus indices of enabled keys. The set* methods only save the answer,
 * while toggles save it, redraw the view and reload on failure.
 */
package app.notification

import app.core.AppPreferences
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.ui.settings.MailNotificationView
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.NotificationType
import data.notification.settings.NotificationSettingApi
import io.reactivex.Single
import javax.inject.Inject

class NotificationSettingsPresenter @Inject constructor(
    val view: MailNotificationView,
    val interactor: NotificationSettingApi,
    val preferenceManager: AppPreferences
) : BasePresenter<MailNotificationView>(), NotificationSettingsContract {

    /**
     * Only success updates mailSetting and the view; a failed load is printed and leaves the old
     * state (null on a first failure), so toggles then treat every type as off.
     */
    override fun loadMailSetting() {
        interactor.fetchNotificationSetting(NotificationType.MAIL)
            .subscribe({ mailSetting = it; view.showMailSetting(it) }, Throwable::printStackTrace)
            .addTo(this)
    }

    /**
     * Like the other set* methods, it stores the returned settings on success without redrawing
     * the view, so the screen keeps whatever the control already shows.
     */
    override fun setFollowNotification(status: Boolean) {
        interactor.setChartEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setLikeNotification(status: Boolean) {
        interactor.setFollowEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setCommentNotification(status: Boolean) {
        interactor.setRecommendEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setClapNotification(status: Boolean) {
        interactor.setPlayCountEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setPlaylistNotification(status: Boolean) {
        interactor.setVenueActivityTaggedEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setNewSongNotification(status: Boolean) {
        interactor.setReplyCommentEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    /**
     * Memory and preferences both take the server's answer, so local state follows the server even
     * where it differs from what was requested.
     */
    fun saveNotificationSetting(mailSetting: NotificationSetting) {
        this.mailSetting = mailSetting
        val oldSettingMap = mailSetting.toMap()
        val preferences = preferenceManager.sharedPreferences
        // A string set keeps no order, so a reader must sort these keys the same way to match the
        // indices written below; the two writes use separate editors, applied one after the other.
        preferences.edit().putStringSet("MAIL_NOTIFICATION_KEY", oldSettingMap.keys.toSet()).apply()
        val editor = preferences.edit()
        // Stores one index per enabled value, counted over all keys in sorted order, as
        // AppPreferences reads them back. For sorted keys [a, b, c] with a and c on, {"0", "2"}.
        val valueList = oldSettingMap.keys.sorted().mapIndexedNotNull { index, key ->
            if (oldSettingMap[key] == true) index.toString() else null
        }

        editor.putStringSet("MAIL_NOTIFICATION_OPEN_VALUE", valueList.toSet()).apply()
    }

    override fun setMessageNotification(status: Boolean) {
        interactor.setArtistOpensLorderioEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setEventNotification(status: Boolean) {
        interactor.setCommentLikeEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setNewsletterNotification(status: Boolean) {
        interactor.setPublishEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setRepostNotification(status: Boolean) {
        interactor.setVenueActivityInteractiveEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setFriendNotification(status: Boolean) {
        interactor.setPublishFeedEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    override fun setSystemNotification(status: Boolean) {
        interactor.setVenueActivityInterestedEnabled(status)
            .subscribe({ saveNotificationSetting(it) }, { it.printStackTrace() })
            .addTo(this)
    }

    /** The mail settings as last loaded or returned by the server; null until the first load. */
    private var mailSetting: NotificationSetting? = null

    /**
     * Sends the opposite of the current state of one type, read from the last known settings (off
     * before they are loaded); the server's answer replaces the stored settings.
     */
    private fun toggle(current: (NotificationSetting) -> Boolean, request: (Boolean) -> Single<NotificationSetting>) {
        // While mailSetting is null, enabled is false and the request turns the type on.
        // mailSetting changes only when an answer arrives, so two toggles before it both read the
        // same state and send the same value.
        val enabled = mailSetting?.let(current) ?: false
        // On failure the settings are fetched again, so the view shows the server's state instead
        // of the tapped one.
        request(!enabled)
            .subscribe({ saveNotificationSetting(it); view.showMailSetting(it) }, { it.printStackTrace(); loadMailSetting() })
            .addTo(this)
    }

    /**
     * Each toggle pairs a field reader with the interactor call for the same type: toggleRecommend
     * reads recommend and sends its opposite through setRecommendEnabled.
     */
    override fun toggleRecommend() = toggle({ it.recommend }, interactor::setRecommendEnabled)

    override fun toggleChart() = toggle({ it.chart }, interactor::setChartEnabled)

    override fun togglePlayCount() = toggle({ it.playCount }, interactor::setPlayCountEnabled)

    override fun toggleVenueActivityTagged() =
        toggle({ it.venueActivityTagged }, interactor::setVenueActivityTaggedEnabled)

    override fun toggleFollow() = toggle({ it.follow }, interactor::setFollowEnabled)

    override fun toggleCommentLike() = toggle({ it.commentLike }, interactor::setCommentLikeEnabled)

    override fun toggleReplyComment() = toggle({ it.replyComment }, interactor::setReplyCommentEnabled)

    override fun togglePublish() = toggle({ it.publish }, interactor::setPublishEnabled)

    override fun togglePublishFeed() = toggle({ it.publishFeed }, interactor::setPublishFeedEnabled)

    override fun toggleVenueActivityInterested() =
        toggle({ it.venueActivityInterested }, interactor::setVenueActivityInterestedEnabled)

    override fun toggleVenueactivityInteractive() =
        toggle({ it.venueactivityInteractive }, interactor::setVenueActivityInteractiveEnabled)

    override fun toggleArtistOpensLorderio() =
        toggle({ it.artistOpensLorderio }, interactor::setArtistOpensLorderioEnabled)
}
