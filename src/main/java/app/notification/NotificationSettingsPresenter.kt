package app.notification

import app.core.AppPreferences
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.ui.settings.MailNotificationView
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.NotificationType
import data.notification.settings.NotificationSettingApi
import javax.inject.Inject

/**
 * Every setter sends its change, then stores the returned settings locally. Subscriptions are
 * added to this presenter so they end with its lifecycle.
 */
class NotificationSettingsPresenter @Inject constructor(
    val view: MailNotificationView,
    val interactor: NotificationSettingApi,
    val preferenceManager: AppPreferences
) : BasePresenter<MailNotificationView>(), NotificationSettingsContract {

    override fun loadMailSetting() {
        interactor.fetchNotificationSetting(NotificationType.MAIL)
            .subscribe(view::showMailSetting, Throwable::printStackTrace)
            .addTo(this)
    }

    override fun setFollowNotification(status: Boolean) {
        // On success the returned NotificationSetting replaces the stored preferences. Failures
        // are printed and leave the stored preferences as they were.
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
     * The local copy is written from whatever settings the server returned, not from the status
     * that was sent.
     */
    fun saveNotificationSetting(mailSetting: NotificationSetting) {
        val oldSettingMap = mailSetting.toMap()
        val preferences = preferenceManager.sharedPreferences
        // The key set and the open-value set are written with two separate edits, each applied on
        // its own.
        preferences.edit().putStringSet("MAIL_NOTIFICATION_KEY", oldSettingMap.keys.toSet()).apply()
        val editor = preferences.edit()
        // Stores one index per enabled value, counted after filtering. For values [true, false,
        // true] only two are kept, giving {"0", "1"}.
        val valueList = oldSettingMap.values.filter { it }.mapIndexed { index, _ ->
            index.toString()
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
}
