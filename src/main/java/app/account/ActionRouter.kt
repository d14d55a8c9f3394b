package app.account

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.StyleGenre
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.widget.timetable.TimetableLayoutManager
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.clap.UserPresenter
import app.common.callback.VenueActivityFragment
import app.feed.list.FeedListPresenter3
import app.core.FollowRepositoryImpl
import app.notification.NotificationSettingsPresenter2
import app.rx.transform.GenreSongsPresenter
import app.timetable.TimetableFragment
import app.pager.Paginator
import app.presenter4.VenueActivityPresenter
import app.dalvetia.LordeRioInfoPresenter
import app.album.ui.AlbumEditPresenter
import app.notification2.NotificationListPresenter
import app.soldedex.SoldeDexPresenter
import app.search4.KeywordHistoryPresenter
import app.merchandise3.UserProfilePresenter
import app.merchandise3.UserHomePresenter
import app.support.LoadState
import app.support.Mp3Downloader
import app.support.DownloadStartCoroutine
import app.util.formatDate
import app.util.time.DatePattern

/**
 * One function dispatches on kind. For each kind, both o and target are cast unchecked to the
 * types that branch expects.
 */
class ActionRouter(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val b = target
        when (kind) {
            0 -> { o as List<IAPProduct>;
b as BillingManager

// Products are stored before the readiness check, so they are kept even when no details query
// runs.
b.products = o
val billingClient = b.billingClient
if (billingClient.isReady) {
    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(
            o.map { product ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product.productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            }
        ).build()
    billingClient.queryProductDetailsAsync(
        params,
        ProductDetailsCallback(b, 0)
    )
} else {
    // When the client is not ready, no details are queried and the listener is only notified.
    b.listener?.onPurchaseRestored()
} }
            1 -> { o as NotificationSetting;
b as NotificationSettingsPresenter2
b.view.setPublishFeed(o.publishFeed)
b.savePushNotificationSettings(o) }
            2 -> { o as StyleGenre;
b as GenreSongsPresenter
// A null results list skips showGenres. Names are joined with "、 ", so genres A and B give "A、 B".
o.results?.let { style ->
            style.joinToString(separator = "、 ") { x -> x.name }
        }?.let { s -> b.view.showGenres(s) } }
            3 -> { b as UserPresenter
b.view.setLoading(true) }
            4 -> { o as Int;
val companion = TimetableFragment.Companion;
b as TimetableFragment
// o indexes periods, so an out-of-range index throws IndexOutOfBoundsException. This is the only
// branch that returns a value other than Unit.
return b.periods[o].let { period ->
            TimetableLayoutManager.PeriodSpan(period.startAt, period.endAt, period.stageId)
        } }
            5 -> { o as Intent;
val companion = VenueActivityFragment.Companion;
b as VenueActivityFragment
// The activity is started only when something resolves the intent, which avoids
// ActivityNotFoundException.
if (o.resolveActivity(b.requireBaseActivity().packageManager) != null) {
                    b.requireBaseActivity().startActivity(o)
                }}
            6 -> { o as Throwable
b as Paginator
 b.active = false  }
            7 -> { o as Throwable
b as VenueActivityPresenter
b.view.setLoading(false) }
            8 -> { o as List<User>;
b as FeedListPresenter3
        b.userLoadState = LoadState.FETCHED
        b.users.addAll(o)
        b.updateView() }
            9 -> { o as Boolean;
val initialCount = EditRensaToActivity.INITIAL_COUNT
b as Function1<Any?, Any?>
            b(o) }
            10 -> { o as Throwable;
b as LordeRioInfoPresenter
b.view.setLoading(false) }
            11 -> { o as Page<FollowingUser>;
b as FollowRepositoryImpl
val users = o.results.map { x -> x.user }
        // Existing entries are kept. Followed users from this page are added or replaced by id.
        // Users whose isFollow is false or null are not added, but entries already in the map are
        // not removed.
        b._users.update { x ->
            buildMap {
                putAll(x.toMap())
                users.forEach { user ->
                    if (user.isFollow == true) {
                        put(user.id, user)
                    }
                }
            }.toMutableMap()
        } }
            12 -> { o as Throwable;
b as AlbumEditPresenter
b.view.setLoading(false) }
            13 -> { o as SongFile;
b as Mp3Downloader
b.downloadJob = b.scope.launch { DownloadStartCoroutine(o, b) } }
            14 -> { o as Page<Notification>;
b as NotificationListPresenter
 val firstNotification = o.results.firstOrNull()
        // New items are signalled only when a previous id is known and the newest id differs. A
        // first load or an empty page shows nothing.
        if (b.lastNotificationId != null && firstNotification != null && firstNotification.id != b.lastNotificationId) {
            b.view.showNewItems()
        } }
            15 -> { o as Throwable;
b as SoldeDexPresenter
 b.view.showError() }
            16 -> { o as Feed;
b as UserHomePresenter

val lastFeedDate = o.createdAt
// A feed without createdAt counts as EMPTY and shows the no-feed view.
if (lastFeedDate != null) {
    b.lastFeedState = LoadState.FETCHED
    b.view.showLastFeedDate(lastFeedDate.formatDate(format = DatePattern.FULL_DATE))
} else {
    b.lastFeedState = LoadState.EMPTY
    b.view.showNoFeed()
} }
            17 -> { o as List<*>;
b as UserProfilePresenter
b.setSongState(LoadState.FETCHED) }
            else -> { o as List<*>;
b as KeywordHistoryPresenter
// The clean button is visible only while there is at least one history record.
b.view.setCleanButtonVisible(o.isNotEmpty())
        b.view.updateSearchRecords(o)}
        }
        return Unit
    }

}
