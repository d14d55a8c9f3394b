/*
 * Presents a user for profile headers and sharing. The identity type is resolved once at
 * construction and drives the musician and member flags, and through them the line built by
 * buildDeferredText. Location, join date and welcome text are formatted from resources on request.
 */
package app.display

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.core.LanguageCode
import app.core.UserType
import app.support.App
import app.support.formatLocalDate
import app.util.joinWithBullets
import app.util.time.ChineseDatePattern
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.User

class UserItem(
    val user: User
) : ShareableItemDisplayModel {

    /**
     * A missing identity counts as 0. A value that no UserType matches is reported as a non-fatal
     * exception and treated as MEMBER, so this lookup always yields a type.
     */
    val identityType = kotlin.run {
        val innerValue = user.profile?.identity ?: 0

        UserType.entries.firstOrNull { it.value == innerValue }
            ?: run {
                val throwable = Throwable("Invalid UserIdentity value: $innerValue")

                FirebaseCrashlytics.getInstance().recordException(throwable)

                UserType.MEMBER
            }
    }
    val nickname = user.profile?.nickname.orEmpty()
    val notMember = identityType != UserType.MEMBER
    val isMusician = identityType == UserType.MUSICIAN
    val followed = user.isFollow == true
    val accredited = user.profile?.isAccredited ?: false
    /**
     * Builds the text anew on each call rather than caching it.
     */
    val deferredText = { buildDeferredText() }

    /** The line shown under the user's name: the same text as [deferredText] gives. */
    val welcomeMessage: String
        /**
         * Renamed on the JVM because the default getter name would clash with getWelcomeMessage().
         */
        @JvmName("welcomeMessageLine") get() = buildDeferredText()
    val introduction = user.profile?.introduction.orEmpty()

    override val imageUri: Uri?
        get() = user.profile?.image.let {
            Uri.parse(
                if (TextUtils.isEmpty(it)) "" else it
            )
        }

    override val url: String
        get() = "https://www.tunespace.example/${user.username}/"

    override fun getDisplayText(context: Context): String {
        return "TuneSpace - $nickname "
    }

    /**
     * Musicians show their introduction, or empty if it is absent. Others show their join date or,
     * failing that, follower/following counts such as 120/35.
     */
    private fun buildDeferredText(): String {
        if (isMusician) {
            return user.profile?.introduction ?: ""
        }

        val join = user.dateJoined?.toString() ?: ""

        return if (join.isNotEmpty()) {
            join
        } else {
            "${user.profile?.followerCount ?: 0}/${user.profile?.followingCount ?: 0}"
        }
    }

    fun getIdentityText(context: Context): String {
        // A custom identity label, when set, takes priority over the type's own text.
        return user.profile?.customizedIdentity ?: identityType.toString(context)
    }

    /**
     * Location shows only when hideLocation is explicitly false, and the join date becomes a
     * year-month signup string. Absent parts are dropped before the bullet join.
     */
    fun getLocationAndJoinDate(context: Context, currentLanguage: LanguageCode): String {
        return listOfNotNull(
            user.profile?.location?.displayName.takeIf {
                user.profile?.hideLocation == false
            },
            user.dateJoined?.let {
                context.getString(
                    R.string.signup_date,
                    it.formatLocalDate(
                        currentLanguage,
                        ChineseDatePattern.YEAR_MONTH
                    )
                )
            }
        ).joinWithBullets()
    }

    /**
     * Always uses the app context, filling in the username.
     */
    fun getWelcomeMessage(): String {
        return App.appContext.resources.getString(R.string.identity_musician_default_join, user.username)
    }
}
