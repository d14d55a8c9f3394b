/*
 * Routes one incoming value to one of several handlers, chosen by the integer kind, by casting
 * both the stored target and the argument to the types that branch expects. Most branches update
 * state on the target or pass data to its view. Every branch returns Unit except kind 4, which
 * returns a span built from one of the target's periods. Any kind not listed falls to the last
 * branch, which treats the target as a keyword-history presenter. If the kind, target and argument
 * types do not match, a ClassCastException is thrown at the cast.
 */
package app.account

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.SearchRecord
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.StyleGenre
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.widget.timetable.TimetableLayoutManager
import kotlinx.coroutines.launch
import app.common.callback.VenueActivityFragment
import app.feed.list.FeedListPresenter3
import app.notification.PushNotificationSettingsPresenter
import app.rx.transform.GenreSongsPresenter
import app.timetable.TimetableFragment
import app.pager.Paginator
import app.presenter4.VenueActivityPresenter
import app.search4.KeywordHistoryPresenter
import app.merchandise3.UserProfilePresenter
import app.support.LoadState
import app.support.Mp3Downloader
import app.support.DownloadStartCoroutine

class ActionRouter(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val b = target
        when (kind) {
            0 -> { o as List<IAPProduct>;
b as BillingManager

// The products are stored before the readiness check, so they are kept even when no query is sent.
b.products = o
val billingClient = b.billingClient
if (billingClient.isReady) {
    // Builds one INAPP entry per product id, in list order; the async result goes to a
    // ListenerDispatcher of kind 0 on the same manager.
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
        ListenerDispatcher(b, 0)
    )
} else {
    // With the client not ready, no query is sent; the listener, if one is set, gets the restore
    // callback instead.
    b.listener?.onPurchaseRestored()
} }
            1 -> { o as NotificationSetting;
b as PushNotificationSettingsPresenter
b.view.setPublishFeed(o.publishFeed)
b.savePushNotificationSettings(o) }
            2 -> { o as StyleGenre;
b as GenreSongsPresenter
// Example: genres "Rock" and "Jazz" become "Rock、 Jazz"; null results skip showGenres entirely.
o.results?.let { style ->
            style.joinToString(separator = "、 ") { x -> x.genre }
        }?.let { s -> b.view.showGenres(s) } }
            4 -> { o as Int;
val companion = TimetableFragment.Companion;
b as TimetableFragment
// The index o must lie within periods, or the lookup throws.
return b.periods[o].let { period ->
            TimetableLayoutManager.PeriodSpan(period.startAt, period.endAt, period.stageId)
        } }
            5 -> { o as Intent;
val companion = VenueActivityFragment.Companion;
b as VenueActivityFragment
// Starting only a resolvable intent avoids the ActivityNotFoundException that startActivity throws
// otherwise.
if (o.resolveActivity(b.requireBaseActivity().packageManager) != null) {
                    b.requireBaseActivity().startActivity(o)
                }}
            6 -> { o as Throwable
b as Paginator<*>
 b.active = false  }
            7 -> { o as Throwable
b as VenueActivityPresenter
b.view.setLoading(false) }
            8 -> { o as List<User>;
b as FeedListPresenter3
        // The state is set and the users added before updateView, so the refresh sees both.
        b.userLoadState = LoadState.FETCHED
        b.users.addAll(o)
        b.updateView() }
            9 -> { o as Boolean;
val initialCount = EditRensaToActivity.INITIAL_COUNT
b as Function1<Any?, Any?>
            // The boolean is passed on to the target function; its result is dropped and Unit is
            // returned.
            b(o) }
            13 -> { o as SongFile;
b as Mp3Downloader
// Keeping the Job on the downloader gives it a handle to the download launched in its scope.
b.downloadJob = b.scope.launch { DownloadStartCoroutine(o, b).run() } }
            17 -> { o as List<*>;
b as UserProfilePresenter
b.songState = LoadState.FETCHED }
            else -> { o as List<*>;
b as KeywordHistoryPresenter
// Visibility uses the whole list, while only SearchRecord elements reach updateSearchRecords.
b.view.setCleanButtonVisible(o.isNotEmpty())
        b.view.updateSearchRecords(o.filterIsInstance<SearchRecord>().toMutableList())}
        }
        return Unit
    }

}
