/*
 * Packs many small callback bodies into one function object and picks the body from the kind given
 * to the constructor. A caller fixes kind once and then invokes the object with one argument,
 * which the chosen branch casts to the type it expects. The branches print a Throwable's stack
 * trace, ignore an argument, map a Retrofit Response into domain objects or an error response,
 * post a feed to the default EventBus, filter page results, or test an adapter item's type. An
 * argument of the wrong type for the chosen kind makes the cast throw.
 */
package app.player

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._BlockedUser
import com.lorvinix.lorvinix.model.entity._CriticReview
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._Song
import app.model.holder.FeedHolder
import app.di.PowerUtils
import app.network.errorResponse
import feed.adapter.FeedImageDelegateAdapter
import feed.adapter.TextFeedAdapterDelegate
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * Shared callback body selected by [kind]: error loggers, API response mappers
 * and adapter item type checks.
 */
class ResponseMapper4(val kind: Int): (Any?) -> Any{
    /**
     * The result is whatever the chosen branch yields: Unit, a List, a Boolean or a mapped
     * response. Callers must treat it according to the kind they built.
     */
    override operator fun invoke(p1: Any?):Any = when(kind) {
        0 -> {
            // Kinds 0, 2, 3, 6, 7, 19 and else print the stack trace and return Unit. A null or
            // non-Throwable argument makes the cast throw.
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
        1 -> {
            // The User is only cast and then ignored, so the result is Unit.
            val it:User = p1 as User
            Unit
        }
        2 ->
                {
                    val it:Throwable = p1 as Throwable
                    it.printStackTrace()
                }
        3 -> {
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
        4 -> {

            val it:Page<*> = p1 as Page<*>
            // Only User entries from the page's results are kept and any other element type is
            // dropped. An empty page gives an empty list.
            it.results.filterIsInstance<User>()
        }
        5 -> {
            val it:Feed = p1 as Feed
            // The feed is wrapped in a FeedHolder and posted on the default EventBus for its
            // subscribers, and the branch returns Unit.
            EventBus.getDefault().post(FeedHolder(it))
        }
        6 -> {
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
        7 -> {
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
        8 -> {
            val it:Throwable = p1 as Throwable
            // Kinds 8 and 9 check the type through the cast but log nothing.
            Unit
        }
        9 -> {
            val it:Throwable = p1 as Throwable
            Unit
        }
        10 -> {
            var response: Response<*> = p1 as Response<*>
            if (response.isSuccessful) {
                // A successful response can still carry a null body. In that case
                // body?.results?.map yields null, and toPageResponse receives null for both
                // arguments. Otherwise each result is cast to _Song and wrapped in a Song.
                val body = response.body() as _Page<*>?
                PowerUtils.toPageResponse(body, body?.results?.map { Song(it as _Song) })
            } else {
                // A failed response, one that isSuccessful rejects such as a 404, goes to
                // errorResponse together with its status code.
                errorResponse(response, response.code())
            }
        }
        11 -> {
            var response: Response<*> = p1 as Response<*>
            when (response.isSuccessful) {
                // Kinds 11, 13 and 14 share this body: the raw body is converted by
                // asResponseContainer and wrapped in a new successful Response.
                true -> response.body().asResponseContainer().let { Response.success(it) }
                false -> errorResponse(response, response.code())
            }
        }
        12 -> {
            var response: Response<*> = p1 as Response<*>
            if (response.isSuccessful) {
                val body = response.body() as _Page<*>?
                PowerUtils.toPageResponse(body, body?.results?.map { User((it as _RepostUser).user) })
            } else {
                errorResponse(response, response.code())
            }
        }
        13 -> {
            var response: Response<*> = p1 as Response<*>
            when (response.isSuccessful) {
                true -> response.body().asResponseContainer().let { Response.success(it) }
                false -> errorResponse(response, response.code())
            }
        }
        14 -> {
            var response: Response<*> = p1 as Response<*>
            when (response.isSuccessful) {
                true -> response.body().asResponseContainer().let { Response.success(it) }
                false -> errorResponse(response, response.code())
            }
        }
        15 -> {
            var response: Response<*> = p1 as Response<*>
            if (response.isSuccessful) {
                val body = response.body() as _Page<*>?
                PowerUtils.toPageResponse(body, body?.results?.map { CriticReview(it as _CriticReview) })
            } else {
                errorResponse(response, response.code())
            }
        }
        16 -> {
            var response: Response<*> = p1 as Response<*>
            when (response.isSuccessful) {
                // The body and its id, type, enable, createdAt and lastModified are forced
                // non-null with !!, so any missing one throws NullPointerException. likableItem
                // must be a _Playlist.
                true -> (response.body()!! as _LikeItem<*>).run {
                    Response.success(LikeItem(id!!, type!!, Playlist(likableItem as _Playlist), enable!!, createdAt!!, lastModified!!))
                }
                false -> errorResponse(response, response.code())
            }
        }
        17 -> {
            var response: Response<*> = p1 as Response<*>
            when (response.isSuccessful) {
                true -> response.body()!!.let {
                    // Only the converted item's likableItem is returned, wrapped in a successful
                    // Response.
                    LikeItem(it as _LikeItem<*>).likableItem.let{ Response.success(it) }
                }
                false -> errorResponse(response, response.code())
            }
        }
        18 -> {
            var response: Response<*> = p1 as Response<*>
            if (response.isSuccessful) {
                val body = response.body() as _Page<*>?
                PowerUtils.toPageResponse(body, body?.results?.map { BlockedUser(it as _BlockedUser) })
            } else {
                errorResponse(response, response.code())
            }
        }
        19 -> {
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
        20 -> {
            // Yields true only for a FeedImageDelegateAdapter.AdapterFeed; null or any other type
            // yields false.
            p1 is FeedImageDelegateAdapter.AdapterFeed
        }
        21 -> {
            // Same type test as kind 20, for TextFeedAdapterDelegate.AdapterFeed.
            p1 is TextFeedAdapterDelegate.AdapterFeed
        }
        else -> {
            val it:Throwable = p1 as Throwable
            it.printStackTrace()
        }
    }
}
