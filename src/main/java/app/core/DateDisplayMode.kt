package app.core

import android.content.Context
import com.lorvinix.lorvinix.R

/**
 * How much of an artist's formation date the profile shows. Stored by position, like
 * [ArtistType]; the first entry is the default of a missing value.
 */
enum class DateDisplayMode {
    HIDDEN,
    FULL,
    YEAR_AND_MONTH,
    YEAR;

    /** The mode's name as shown on the profile form, in the app's language. */
    fun toString(context: Context): String = context.getString(
        when (this) {
            HIDDEN -> R.string.date_display_mode_hidden
            FULL -> R.string.date_display_mode_full
            YEAR_AND_MONTH -> R.string.date_display_mode_year_and_month
            YEAR -> R.string.date_display_mode_year
        }
    )
}
