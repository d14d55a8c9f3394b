/*
 * Maps Retrofit responses and other stream values to domain results, or reacts to them, according
 * to the caseIndex fixed at construction. Some branches convert entity bodies into domain objects,
 * while others filter items, post feeds on the default EventBus or print errors. Results come back
 * as Any, so each caller must know its case's type, for example a Boolean for 21 and 23 or a
 * Single for 24.
 */
package app.player

import app.adapter.ItemListController
import app.core.errorResponse
import app.core.isPlayablePublic
import app.di3.ComponentHolder
import app.model.holder.FeedHolder
import app.paging.toPageResponse
import app.util.toNetworkError
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TaxInfo
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._ChartSong
import com.lorvinix.lorvinix.model.entity._ClapCard
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._NotificationSetting
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._SimpleResponse
import com.lorvinix.lorvinix.model.entity._TaxInfo
import com.lorvinix.lorvinix.model.entity._VenueActivity
import feed.adapter.RepostFeedAdapter
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import retrofit2.Response

// Runs one of several response and error handlers, selected by caseIndex.
class ResponseHandler(val caseIndex: Int) : Function1<Any, Any> {
    /**
     * Branches that return Unit ignore param1, so a caller using one of them as a mapper passes
     * Unit downstream.
     */
    override fun invoke(param1: Any): Any {
        return when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // Prints the error and returns Unit, as 7 and else do, so param1 must be a Throwable
            // for every index above 24.
            3 -> (param1 as Throwable).printStackTrace()
            4 -> Unit
            5 -> {
                val feed = param1 as Feed
                // Wraps the feed in a FeedHolder and posts it on the default EventBus, where any
                // subscriber registered for FeedHolder receives it; the branch returns Unit.
                EventBus.getDefault().post(FeedHolder(feed))
            }
            6 -> Unit
            7 -> (param1 as Throwable).printStackTrace()
            8 -> {
                val feed = param1 as Feed
                EventBus.getDefault().post(FeedHolder(feed))
            }
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> {
                val res = param1 as Response<_Page<_VenueActivity>>
                // isSuccessful holds only for HTTP codes 200 through 299; a 404, for example, goes
                // to errorResponse with 404.
                if (res.isSuccessful) {
                    val res1 = res.body()
                    // If the body or its results is null, list is null rather than empty, and that
                    // null is passed on to toPageResponse.
                    val list = res.body()?.results?.map { p -> VenueActivity(p) }
                    res1.toPageResponse(list)
                } else {
                    res.errorResponse(res.code())
                }
            }
            14 -> {
                val res = param1 as Response<_Page<_ClapCard>>
                if (res.isSuccessful) {
                    val res1 = res.body()
                    val list = res.body()?.results?.map { p -> ClapCard(p) }
                    res1.toPageResponse(list)
                } else {
                    res.errorResponse(res.code())
                }
            }
            15 -> {
                val res = param1 as Response<_Page<_ChartSong>>
                if (res.isSuccessful) {
                    val res1 = res.body()
                    val list = res.body()?.results?.map { p -> Song(p.song) }
                    res1.toPageResponse(list)
                } else {
                    res.errorResponse(res.code())
                }
            }
            16 -> {
                val res = param1 as Response<_Comment>
                if (res.isSuccessful) {
                    // The !! throws NullPointerException when a successful response has no body;
                    // cases 17 and 19 behave the same way.
                    Response.success(Comment(res.body()!!))
                } else {
                    res.errorResponse(res.code())
                }
            }
            17 -> {
                val res = param1 as Response<_TaxInfo>
                if (res.isSuccessful) {
                    Response.success(TaxInfo(res.body()!!))
                } else {
                    res.errorResponse(res.code())
                }
            }
            18 -> {
                val res = param1 as Response<_SimpleResponse>
                if (res.isSuccessful) {
                    // Unlike cases 16, 17 and 19, this branch does not assert the body is
                    // non-null, so a null body is passed to asResponseContainer.
                    Response.success(res.body().asResponseContainer())
                } else {
                    res.errorResponse(res.code())
                }
            }
            19 -> {
                val res = param1 as Response<_NotificationSetting>
                if (res.isSuccessful) {
                    Response.success(NotificationSetting(res.body()!!))
                } else {
                    res.errorResponse(res.code())
                }
            }
            20 -> {
                val res = param1 as Response<_SimpleResponse>
                if (res.isSuccessful) {
                    Response.success(res.body().asResponseContainer())
                } else {
                    res.errorResponse(res.code())
                }
            }
            21 -> {
                val item = param1 as ItemListController.Item
                // Yields true only for a playable list item that isPlayablePublic reports as not
                // public, given whether its user is the current user; any other item yields false.
                item is ItemListController.Item.PlayableListItem &&
                    !item.playableItem.isPlayablePublic(
                        ComponentHolder.currentUserManager.isCurrentUser(item.playableItem.user)
                    )
            }
            // Keeps only the Playlist entries of the page's results and returns a List, not a
            // Page.
            22 -> (param1 as Page<*>).results.filterIsInstance<Playlist>()
            23 -> param1 is RepostFeedAdapter.AdapterFeed
            24 -> {
                val t = param1 as Response<Any>
                if (t.isSuccessful) {
                    // Returns a Single, so this case fits a flatMap; a 2xx response emits its
                    // body, and !! throws if that body is null.
                    Single.just(t.body()!!)
                } else {
                    // Otherwise the response is wrapped in an HttpException to derive the network
                    // error, and the stream fails with a NetworkException carrying both the
                    // response and that error.
                    val networkError = HttpException(t).toNetworkError()
                    Single.error<Any>(NetworkException(t, networkError))
                }
            }
            else -> {
                (param1 as Throwable).printStackTrace()
            }
        }
    }
}
