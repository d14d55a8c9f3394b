package app.account

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.lorderio.SongDetailFragment
import app.callback.RefreshListener
import app.callbacks.MediaIntentExtras
import app.callbacks.UserEditFragment
import app.fragments.SearchUserDialog
import app.logging.LogDispatcher
import app.notification3.NotificationFragment
import app.paging.OnMoreListener
import app.recommend.RecommendSongsFragment
import app.studio.fans.LordeRioApplicationsFragment
import app.studio2.StudioMusicFragment
import app.ui.EditSongFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

/**
 * Shared callback for several listener types; [type] selects the handling where one
 * interface is used by more than one caller, and [target] is the object it acts on.
 */
class ListenerDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
    ProductDetailsResponseListener, ActivityResultCallback<ActivityResult>, RefreshListener,
    FragmentResultListener, Predicate<Any>,
    BiFunction<Any, Any, Feed>, OnMoreListener {

    /** Type 8: the StudioMusicFragment's featuring-song list asks for its next page. */
    override fun onLoadMore() {
        (target as StudioMusicFragment).presenter.loadMoreFeatureSongs()
    }

    /**
     * Types 3 and 7 pick their own fragment. Any other type is treated as a StudioMusicFragment.
     */
    override fun refresh() {
        when (type) {
            3 -> (target as SearchUserDialog).presenter.refresh()
            7 -> (target as RecommendSongsFragment).presenter.refresh()
            else -> (target as StudioMusicFragment).presenter.refresh()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Feed {
        // The cast is unchecked, so argument and result types are not verified. A mismatched
        // target fails only when the function is called.
        return (target as (Any, Any) -> Feed)(first, second)
    }

    /**
     * Types 1, 2 and 4 act only on RESULT_OK. The else branch reloads NotificationFragment for any
     * result code.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            1 -> {
                val fragment = target as UserEditFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringExtra("EDIT_INTRODUCTION")?.let {
                        fragment.presenter.updateIntroduction(it)
                    }
                }
            }
            2 -> {
                val fragment = target as EditSongFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val lyrics = result.data?.getStringExtra("EDIT_SONG_LYRICS_LYRICS")
                    // This is null when no data came back, and the comparison below maps null to
                    // false.
                    val isLrc = result.data?.getBooleanExtra("EDIT_SONG_LYRICS_IS_LRC", false)
                    if (lyrics != null) {
                        fragment.getEditSongPresenter().updateLyrics(lyrics, isLrc == true)
                    }
                }
            }
            4 -> {
                val fragment = target as SongDetailFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { intent ->
                        val song = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            MediaIntentExtras.getReleaseSongExtra(intent) as Song?
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>("RELEASE_SONG") as Song?
                        }
                        song?.let {
                            fragment.detailPresenter.setReleaseSong(it)
                            fragment.detailPresenter.setReleaseSongChanged(true)
                        }
                    }
                }
            }
            else -> (target as NotificationFragment).reload()
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = target as LordeRioApplicationsFragment
        // Any other request key is ignored.
        when (requestKey) {
            "REQUEST_KEY_UPDATE_APPLICATIONS" -> fragment.presenter.loadApplications()
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult,
                                          queryProductDetailsResult: QueryProductDetailsResult) {
        val billingManager = target as BillingManager
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val products = billingManager.products

            // Nothing is stored or reported when products is null.
            if (products != null) {
                val productDetails = queryProductDetailsResult.productDetailsList
                val queryProductIds = productDetails.map { it.productId }
                // Only products that the query also returned are kept, in the order of
                // billingManager.products. For example, products A, B, C with details for C and A
                // give the pairs (A, a) and (C, c).
                val filteredProducts = products.filter { queryProductIds.contains(it.productId) }
                val productPairs = filteredProducts.map { product ->
                    val details = queryProductDetailsResult.productDetailsList.find { it.productId == product.productId }!!
                    Pair(product, details)
                }
                billingManager.pendingPurchases = productPairs
                billingManager.listener?.onProductsLoaded(productPairs.map { it.first })
            }
        } else {
            // On any non-OK response the debug message is both logged and shown to the listener.
            LogDispatcher.errorAll("IAP Manager", billingResult.debugMessage, null)
            billingManager.listener?.showErrorMessage(billingResult.debugMessage)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: Any): Boolean {
        // The target must be a one-argument function returning Boolean. The unchecked cast only
        // fails when the function is invoked.
        return (target as (Any) -> Boolean)(value)
    }
}
