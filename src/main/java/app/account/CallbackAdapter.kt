package app.account

import android.net.Uri
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import app.fragment.support.StudioInteractionFragment2
import app.logging.AppLog
import app.media.CachingDataSourceFactory
import app.media.SongFileUriFetcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvinix.lorvinix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * One adapter serves many callback interfaces. Each method casts target to the type it needs, so
 * an instance works only for the interface matching its target, and any other call throws
 * ClassCastException. Kind is not read.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : ConsumeResponseListener, SynchronizationGuard.CriticalSection<Any?>,
    ResolvingDataSource.Resolver,
    TabLayoutMediator.TabConfigurationStrategy, SimpleBasePlayer.PositionSupplier {

    override fun get(): Long {
        return (target as Player).bufferedPosition
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val factory = target as CachingDataSourceFactory
        var result = dataSpec
        val uri = result.uri
        // "player" URIs carry the song id as their last path segment and are resolved off the main thread
        if (uri.scheme == "player") {
            val lastPathSegment = uri.lastPathSegment
            if (!lastPathSegment.isNullOrEmpty()) {
                // The fetcher holds the calling thread until the API answers.
                // A missing or empty last segment returns the original spec unchanged.
                result = SongFileUriFetcher(factory).resolveDataSpec(result)
            }
        }
        return result
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        // Keeps the Resolver default, so listeners see the URI they were given.
        return super<ResolvingDataSource.Resolver>.resolveReportedUri(uri)
    }

    override fun execute(): Any? {
        // Runs inside the guard's critical section; cleanUp's result is passed back as the
        // section's value.
        return (target as EventStore).cleanUp()
    }

    /**
     * Only logs the outcome and notifies no one. ITEM_NOT_OWNED is treated as an earlier consume,
     * not as an error.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        val purchase = target as Purchase
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                AppLog.debugAll("IAP Manager", "consumed IAP: " + purchase.originalJson, null)
            }
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                AppLog.debugAll("IAP Manager", "already consumed IAP: " + purchase.originalJson, null)
            }
            else -> {
                AppLog.debugAll("IAP Manager", billingResult.debugMessage, null)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val f = target as StudioInteractionFragment2

        // The mediator must have exactly two pages; any other position throws.
        val resId = when (position) {
            0 -> R.string.benefactor_name
            1 -> R.string.title_message
            else -> throw IllegalStateException("Unknown tab position $position")
        }

        tab.text = f.getString(resId)
    }

}
