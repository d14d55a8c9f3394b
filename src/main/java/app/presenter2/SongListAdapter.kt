/*
 * Bundles many one-argument lambdas into one Function1 whose behaviour is fixed by kind at
 * construction. Kinds 10 to 19 turn a Retrofit response holding entity types into one holding
 * domain types, or into errorResponse with the same status code. The other kinds read a field,
 * print a throwable, post an event, test an item's type or return Unit. The casts are unchecked,
 * so an argument of the wrong type for its kind throws ClassCastException.
 */
package app.presenter2

import app.adapter.LoadingAdapter
import app.core.errorResponse
import app.display.UserItem
import app.model.holder.LikeableHolder
import app.paging.toPageResponse
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.FollowStatus
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.RecommendSearch
import com.lorvinix.lorvinix.model.domain.ScreenAd
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.domain.giveaway.Giveaway
import com.lorvinix.lorvinix.model.entity.LikeItem
import com.lorvinix.lorvinix.model.entity._Associate
import com.lorvinix.lorvinix.model.entity._BlockedUser
import com.lorvinix.lorvinix.model.entity._ClapCard
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._FollowStatus
import com.lorvinix.lorvinix.model.entity._Giveaway
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._RecommendSearch
import com.lorvinix.lorvinix.model.entity._ScreenAd
import com.lorvinix.lorvinix.model.entity._VenueActivity
import feed.adapter.MerchandiseFeedAdapter
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

class SongListAdapter(val kind: Int) : kotlin.Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(p0: kotlin.Any?) : Any? {
        // Each branch casts p0 to the type its kind expects; only the type-test branches accept
        // any value.
        return when(kind) {
            0 -> (p0 as Page<*>).results
            // Kinds 1, 2 and 6 print the stack trace and return Unit.
            1 -> (p0 as Throwable).printStackTrace()
            2 -> (p0 as Throwable).printStackTrace()
            3 -> (p0 as UserItem).welcomeMessage
            // Posts to the default EventBus and returns Unit; a Comment passed with kind 4 goes
            // out wrapped in a LikeableHolder.
            4 -> EventBus.getDefault().post(LikeableHolder(p0 as Comment))
            5 -> (p0 as UserItem).welcomeMessage
            6 -> (p0 as Throwable).printStackTrace()
            // Kinds 7 to 9 and 20 to 22 ignore p0 and return Unit.
            7 -> Unit
            8 -> Unit
            9 -> Unit
            // Unwraps the liked item from the LikeItem and expects it to be a _Comment; a failed
            // response keeps its code, so a 404 gives errorResponse(p0, 404).
            10 -> if ((p0 as Response<*>).isSuccessful) Response.success(Comment(LikeItem(p0.body() as _LikeItem<*>).likableItem as _Comment)) else errorResponse(p0, p0.code())
            // Page kinds map each result to its domain type and rebuild the page with
            // toPageResponse; a null body passes null results.
            11 -> if ((p0 as Response<_Page<_Giveaway>>).isSuccessful) p0.body().toPageResponse(p0.body()?.results?.map { Giveaway(it) }) else errorResponse(p0, p0.code())
            12 -> if ((p0 as Response<*>).isSuccessful) Response.success(ClapCard(p0.body() as _ClapCard)) else errorResponse(p0, p0.code())
            13-> if ((p0 as Response<*>).isSuccessful) Response.success(VenueActivity(p0.body() as _VenueActivity?)) else errorResponse(p0, p0.code())
            14-> if ((p0 as Response<_Page<_BlockedUser>>).isSuccessful) p0.body().toPageResponse(p0.body()?.results?.map { BlockedUser(it) }) else errorResponse(p0, p0.code())
            // Maps the list body directly; a null body gives a successful response holding a null
            // list.
            15-> if ((p0 as Response<List<_FollowStatus>>).isSuccessful) Response.success(p0.body()?.map { FollowStatus(it) }) else errorResponse(p0, p0.code())
            16-> if ((p0 as Response<_Page<_ScreenAd>>).isSuccessful) p0.body().toPageResponse(p0.body()?.results?.map { ScreenAd(it) }) else errorResponse(p0, p0.code())
            17-> if ((p0 as Response<_Page<_Associate>?>).isSuccessful) p0.body().toPageResponse(p0.body()?.results?.map { Associate(it) }) else errorResponse(p0, p0.code())
            18-> if ((p0 as Response<*>).isSuccessful) Response.success(BlockedUser(p0.body() as _BlockedUser)) else errorResponse(p0, p0.code())
            // mapNotNull keeps only names that are not null, so the page can hold fewer entries
            // than the response: three results with one null name give two.
            19-> if ((p0 as Response<_Page<_RecommendSearch>>).isSuccessful) p0.body().toPageResponse(p0.body()?.results?.mapNotNull { RecommendSearch(it).name }) else errorResponse(p0, p0.code())
            20 -> Unit
            21 -> Unit
            22 -> Unit
            // Kind 23 and every kind not listed above, negative ones included, return a Boolean
            // type test rather than casting.
            23 -> p0 is LoadingAdapter.LoadingAdapterItem
            else -> p0 is MerchandiseFeedAdapter.AdapterFeed
        }
    }
}
