/*
 * Picks an emoji for each user that stays the same within a day and shifts from day to day.
 */
package app.support

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class UserEmojiGenerator @Inject constructor() {
    /**
     * The current date's yyyyMMdd digits parsed as an Int, read once per instance, so a long-lived
     * instance keeps the same seed.
     */
    private val dateSeed = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).toInt()
    private val emojiCodePoints = listOf(
        0x2728, 0x1F5FF, 0x1F4E3, 0x1F514, 0x1F4A1,
        0x1F525, 0x1F4A5, 0x1F389, 0x2755, 0x1F4AB,
        0x1F423, 0x1F364
    )

    /**
     * userId must be numeric or toInt throws. The index is (id + seed) rem 12; for example, a sum
     * of 15 picks index 3.
     */
    fun emojiForUser(userId: String) =
        String(Character.toChars(emojiCodePoints[(userId.toInt() + dateSeed).rem(emojiCodePoints.size)]))

}
