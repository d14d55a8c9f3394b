/*
 * Gathers many small Rx lambdas into one Function1 whose behavior is fixed by kind at
 * construction. Error kinds log, print or absorb a Throwable and return Unit; the Response kinds
 * turn a successful Retrofit response of an entity type into its domain type and hand unsuccessful
 * ones to PlayerHelpers.errorResponse with the status code. A few kinds unwrap values, test an
 * item's type or format a map entry. Each branch casts p1 to the type it expects, so wiring a
 * mapper to the wrong stream throws ClassCastException.
 */
package app.presenter2

import app.adapter.ReloadAdapter
import app.core.PlayerHelpers
import app.di.PowerUtils
import app.logging.AppLog
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.ChartSong
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PostFeedError
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._ChartSong
import com.lorvinix.lorvinix.model.entity._ClapAcknowledge
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._Count
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

class ResponseMapper(
    val kind :Int
) : Function1<Any,Any?>{

    override fun invoke(p1: Any): Any? {

        when(kind){
            // Logs the message under the ExportVideoPresenter tag; a null message becomes the text
            // null via toString().
            0->{
                 val error = p1 as Throwable
                 AppLog.errorAll("ExportVideoPresenter", error.message.toString(), null)
                 return Unit
            }
            // Kinds 1 and 3 to 7 take a Throwable and return Unit with no other action, so the
            // error ends here.
            1->{
                val error = p1 as Throwable
                return Unit
            }
            // Returns the song wrapped in a Single rather than the bare value.
            2 ->{
                val day = p1 as TelvaNix
                return Single.just(day.song)
            }
            3 ->{
                val error = p1 as Throwable
                return Unit
            }
            4 ->{
                val error = p1 as Throwable
                return Unit
            }
            5 ->{
                val error = p1 as Throwable
                return Unit
            }
            6 ->{
                val error = p1 as Throwable
                return Unit
            }
            7 ->{
                val error = p1 as Throwable
                return Unit
            }
            // Kinds 8 and 25 accept their value and return Unit without acting on it.
            8 ->{
                val feed =p1 as Feed
                return Unit
            }
            // For example, a successful response whose page holds two _Song results gives
            // toPageResponse the page body and a list of two Song; a 404 goes to
            // errorResponse(source, 404). A null body or null results passes null on.
            9 ->{
                val source = p1 as Response<_Page<_Song>>
                return if (source.isSuccessful) {
                    PowerUtils.toPageResponse(
                        source.body(),
                        source.body()?.results?.map { Song(it) }
                    )
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            10->{
                val source = p1 as Response<_Page<_AuditionEvent>>
                return if (source.isSuccessful) {
                    PowerUtils.toPageResponse(
                        source.body(),
                        source.body()?.results?.map { AuditionEvent(it) }
                    )
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            11->{
                val source = p1 as Response<_Page<_ChartSong>>
                return if (source.isSuccessful) {
                    PowerUtils.toPageResponse(
                        source.body(),
                        source.body()?.results?.map { ChartSong(it) }
                    )
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            // body()!! throws NullPointerException when a successful response carries no body,
            // unlike kinds 14 and 17, which pass the nullable body to the constructor.
            12->{
                val source = p1 as Response<_Count>
                return if (source.isSuccessful) {
                    val body = source.body()!!
                    Response.success(Count(body))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }

            }
            13->{
                val source = p1 as Response<_ClapAcknowledge>
                return if (source.isSuccessful) {
                    val body = source.body()!!
                    Response.success(ClapAcknowledge(body))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }

            }
            14->{
                val source = p1 as Response<_Album>
                return if (source.isSuccessful) {
                    Response.success(Album(source.body()))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            // The page body is wrapped whole; results are not mapped per item as in kinds 9 to 11
            // and 18.
            15->{
                val source = p1 as Response<_Page<*>>
                return if (source.isSuccessful) {
                    Response.success(Page(source.body()))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            16->{
                val source = p1 as Response<_Comment>
                return if (source.isSuccessful) {
                    val body = source.body()!!
                    Response.success(Comment(body))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            17->{
                val source = p1 as Response<_Playlist>
                return if (source.isSuccessful) {
                    Response.success(Playlist(source.body()))
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            18->{
                val source = p1 as Response<_Page<_Song>>
                return if (source.isSuccessful) {
                    PowerUtils.toPageResponse(
                        source.body(),
                        source.body()?.results?.map { Song(it) })
                } else {
                    PlayerHelpers.errorResponse(source, source.code())
                }
            }
            // Unlike the other Response kinds this returns a Single: the body on success, or an
            // error carrying an HttpException built from the response.
            19->{
                val source = p1 as Response<Any>
                return if (source.isSuccessful) {
                    Single.just(source.body())
                } else {
                    Single.error(HttpException(source))
                }

            }
            // Logs completion once a Unit result arrives, returning Unit.
            20->{
                val result =p1 as Unit
                AppLog.info(
                    "SessionCookieManager",
                    "Session cookies setup completed successfully"
                )
                return Unit
            }
            // Kinds 21 and 22 print the stack trace and return Unit.
            21->{
                val error = p1 as Throwable
                error.printStackTrace()
                return Unit

            }
            22->{
                val error = p1 as Throwable
                error.printStackTrace()
                return Unit

            }
            // Formatting of the entry is left to PostFeedError.formatEntry.
            23->{
                val entry = p1 as Map.Entry<*,*>
                return  PostFeedError.formatEntry(entry)
            }
            // Works as a type filter: returns true only for ReloadAdapter.ReloadItem and never
            // casts, so any input is accepted.
            24->{
                return p1 is ReloadAdapter.ReloadItem
            }
            25->{
                val user = p1 as User
                return Unit
            }
            else->{
                // Every kind not listed, including negatives, lands here and unwraps the results
                // of a Page of Song.
                val page = p1 as Page<Song>
                return page.results
            }

        }
    }
}
