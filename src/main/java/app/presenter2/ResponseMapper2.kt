/*
 * Converts one value according to kind. Kinds 5 to 13 turn a Retrofit Response of raw entities
 * into domain objects on success. They pass failures to PlayerHelpers.errorResponse with the
 * status code, and the paged kinds wrap results through toPageResponse. Most other kinds take a
 * Throwable and either print it or ignore it, and they all return Unit. An input of the wrong type
 * throws ClassCastException in every kind except 16.
 */
package app.presenter2

import app.core.PlayerHelpers
import feed.adapter.LiveAudioFeedAdapter
import app.paging.toPageResponse
import com.lorvinix.lorvinix.model.domain.Count
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.FentaNia
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.entity._Count
import com.lorvinix.lorvinix.model.entity._LordeRioMember
import com.lorvinix.lorvinix.model.entity._FollowerUser
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._FentaNia
import com.lorvinix.lorvinix.model.entity._SongFile
import com.lorvinix.lorvinix.model.entity._TelvaNix
import com.lorvinix.lorvinix.model.entity._User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response

/**
 * The opt-in covers the CoroutineDispatcher.Key lookup in kind 15, which the standard library
 * marks experimental.
 */
@OptIn(ExperimentalStdlibApi::class)
class ResponseMapper2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 2 and 4 only check the type and return Unit without logging.
            0 -> {
                p1 as Throwable
                Unit
            }

            // printStackTrace returns Unit, so this kind also yields Unit.
            1 -> {
                p1 as Throwable
                p1.printStackTrace()
            }

            2 -> {
                p1 as Throwable
                Unit
            }

            3 -> {
                p1 as Throwable
                p1.printStackTrace()
            }

            4 -> {
                p1 as Throwable
                Unit
            }

            5 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    // An unchecked cast. A null body gives Response.success(null), and three _User
                    // entries give three User objects.
                    val list = p1.body() as List<_User>?
                    val users = list?.map { User(it) }
                    Response.success(users)
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            6 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    // page can be null. toPageResponse then receives a null page and null items.
                    val page = p1.body() as _Page<_TelvaNix>?
                    val list = page?.results
                    page.toPageResponse(list?.map { TelvaNix(it) })
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            7 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    val page = p1.body() as _Page<_FollowerUser>?
                    val list = page?.results
                    page.toPageResponse(list?.map {
                        // The lorderioMember flag comes from the follow record, not from the user
                        // entity.
                        val fromUser = User(it.followerUser).apply {
                            // The flag comes from the follow record, not from the user entity, so
                            // it overrides whatever User set.
                            isLorderioMember = it.fromUserIsLorderioMember
                        }
                        fromUser
                    })
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            8 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    // Unlike the list kinds, a successful empty body throws NullPointerException
                    // here.
                    val count = p1.body()!! as _Count
                    Response.success(Count(count))
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            9 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    val page = p1.body() as _Page<_FentaNia>?
                    val list = page?.results
                    page.toPageResponse(list?.map { FentaNia(it) })
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            10 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    val page = p1.body() as _Page<_Playlist>?
                    val list = page?.results
                    page.toPageResponse(list?.map { Playlist(it) })
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            11 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    val file = p1.body()!! as _SongFile
                    Response.success(SongFile(file))
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            12 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    val page = p1.body() as _Page<_LordeRioMember>?
                    val list = page?.results
                    // Each raw member goes through the companion factory instead of a constructor.
                    page.toPageResponse(list?.map(LordeRioMember.Companion::from))
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            13 -> {
                p1 as Response<*>
                if (p1.isSuccessful) {
                    // The body, which may be null, is passed to asResponseContainer.
                    Response.success(p1.body().asResponseContainer())
                } else {
                    PlayerHelpers.errorResponse(p1, p1.code())
                }
            }

            14 -> {
                // Only checks that the value is a String, then returns Unit.
                p1 as String
                Unit
            }

            // Returns the element itself when it is a CoroutineDispatcher, otherwise null.
            15 -> {
                (p1 as CoroutineContext.Element)[CoroutineDispatcher.Key]
            }

            16 -> {
                // Returns a Boolean instead of throwing, so any input is accepted.
                p1 is LiveAudioFeedAdapter.AdapterFeed
            }

            17 -> {
                p1 as Throwable
                p1.printStackTrace()
            }

            else -> {
                // Any kind above 17 is treated like 17.
                p1 as Throwable
                p1.printStackTrace()
            }
        }
    }
}
