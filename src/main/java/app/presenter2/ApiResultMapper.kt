/*
 * Converts one input value into a result, with the conversion chosen by the `kind` given at
 * construction, and `invoke` switching on it each call. Kinds 0, 1 and 6–9 ignore the value and
 * return Unit, and kinds 2–5, 21 and 22 print a Throwable's stack trace. Kinds 10–18 turn a
 * retrofit Response of an entity type into a domain object, or pass a failed response to
 * ErrorResponses.from. Kind 19 logs a session failure, 20 unwraps a Page, and every other kind
 * handles a Throwable by showing network errors to the user. The value must match the type its
 * kind casts to, or invoke throws ClassCastException.
 */
package app.presenter2

import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.model.domain.Awards
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.asResponseContainer
import com.lorvinix.lorvinix.model.domain.exception.NetworkException
import com.lorvinix.lorvinix.model.entity._Awards
import com.lorvinix.lorvinix.model.entity._ClapsTreasury
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._User

import app.clap3.ClapsStock
import app.di3.ComponentHolder
import logging.AppLog
import core.ErrorResponses
import network.PageResponses
import app.support.DialogUtils
import app.support.NetworkErrorHandler

import retrofit2.Response

class ApiResultMapper(private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> Unit
        // printStackTrace returns Unit, so these branches yield Unit like the no-op kinds.
        2 -> (value as Throwable).printStackTrace()
        3 -> (value as Throwable).printStackTrace()
        4 -> (value as Throwable).printStackTrace()
        5 -> (value as Throwable).printStackTrace()
        6 -> Unit
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> {
            // Only the Response class is checked at runtime because the type argument is erased,
            // so a body of another type fails later, inside the map below.
            val response = value as Response<_Page<_Playlist>>
            if (response.isSuccessful) {
                val page = response.body()
                // The body is read twice; a null body or null results gives a null playlist list
                // instead of throwing, and the raw page still goes to PageResponses.success.
                val playlists = response.body()?.results?.map { Playlist(it) }
                PageResponses.success(page, playlists)
            } else {
                // retrofit counts only status codes 200–299 as successful, so a 404, for example,
                // reaches ErrorResponses.from(response, 404).
                ErrorResponses.from(response, response.code())
            }
        }
        11 -> {
            val response = value as Response<_Comment>
            if (response.isSuccessful) {
                // The non-null assertion throws NullPointerException if a successful response has
                // no body.
                Response.success(Comment(response.body()!!))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        12 -> {
            val response = value as Response<_ClapsTreasury>
            if (response.isSuccessful) {
                Response.success(ClapsStock(response.body()!!))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        13 -> {
            val response = value as Response<_LordeRioQuestionnaire>
            if (response.isSuccessful) {
                Response.success(LordeRioQuestionnaire(response.body()!!))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        14 -> {
            val response = value as Response<_Awards>
            if (response.isSuccessful) {
                // Only the awards property is wrapped, not the Awards object itself.
                Response.success(Awards(response.body()!!).awards)
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        15 -> {
            val response = value as Response<_Comment>
            if (response.isSuccessful) {
                Response.success(Comment(response.body()!!))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        16 -> {
            val response = value as Response<_Song>
            if (response.isSuccessful) {
                // Unlike kinds 11–15, the body is passed without a non-null assertion, so a null
                // body goes straight to the Song constructor.
                Response.success(Song(response.body()))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        17 -> {
            val response = value as Response<_User>
            if (response.isSuccessful) {
                Response.success(User(response.body()))
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        18 -> {
            // The star projection accepts any body type, which the asResponseContainer extension
            // converts.
            val response = value as Response<*>
            if (response.isSuccessful) {
                Response.success(response.body().asResponseContainer())
            } else {
                ErrorResponses.from(response, response.code())
            }
        }
        19 -> {
            val error = value as Throwable
            AppLog.log("SessionCookieManager", "Failed to get session for cookies: ${error.message}", error)
            // The explicit Unit makes this branch yield Unit whatever AppLog.log returns.
            Unit
        }
        // Returns the page's results as they are, without wrapping them in a Response.
        20 -> (value as Page<*>).results
        21 -> (value as Throwable).printStackTrace()
        22 -> (value as Throwable).printStackTrace()
        else -> {
            // Reached for any kind outside 0–22, including negative ones; a value that is not a
            // Throwable throws ClassCastException here.
            val error = (value as Throwable)
            // Throwables that are not NetworkException are dropped without logging.
            if (error is NetworkException) {
                val networkError = error.networkError
                // Error code 101001 is answered with a dialog on the current activity
                if (networkError.errorCode() == "101001") {
                    val activity = (ComponentHolder.applicationContext as SVApplication).currentActivity()
                    // With no current activity, neither the dialog nor the toast is shown for this
                    // code.
                    if (activity != null) {
                        DialogUtils.showAlertDialog(activity)
                    }
                } else {
                    NetworkErrorHandler.showErrorToast(networkError)
                }
            }
            Unit
        }
    }
}
