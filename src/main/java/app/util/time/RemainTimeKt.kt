/*
 * Picks the largest nonzero unit of a RemainTime and pairs its count with a singular or plural
 * label from string resources.
 */
package app.util.time

import android.content.Context
import com.lorvinix.lorvinix.R

/**
 * Function used to return Pair<SpecifiedTime, AttachedDescription>
 */
fun RemainTime.formatRemainTime(context: Context): Pair<Int, String> {

    // Only the leading unit is returned: 2 days 5 hours gives (2, plural day label). When days and
    // hours are both 0 or less, minutes is used whatever its value, and 1 or less, including 0,
    // takes the singular label.
    return if (days > 0) {
        days to context.getString(
                if (days > 1) {
                    R.string.association_status_with_days // day(s)
                } else {
                    R.string.association_status_with_day // day
                }
        )

    } else if (hours > 0) {
        hours to context.getString(
                if (hours > 1) {
                    R.string.association_status_with_hours // hour(s)
                } else {
                    R.string.association_status_with_hour // hour
                }
        )
    } else {
        minutes to context.getString(
                if (minutes > 1) {
                    R.string.association_status_with_minutes // minute(s)
                } else {
                    R.string.association_status_with_minute // minute
                }
        )
    }

}
