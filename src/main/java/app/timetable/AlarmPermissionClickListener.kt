/*
 * Handles a dialog button click according to the type code given at construction. Type 0 treats
 * the target as a LikedShowsFragment and opens the system exact-alarm settings for this app's
 * package. Any other type treats the target as an ImageSourceSheet and forwards the clicked option
 * to its callback.
 */
package app.timetable

import android.content.DialogInterface
import com.lorvinix.lorvinix.utils.image.ImageSourceSheet

internal class AlarmPermissionClickListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as LikedShowsFragment
                val intent = android.content.Intent().apply {
                    action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                    data =
                        android.net.Uri.fromParts(
                            "package",
                            fragment.requireContext().packageName,
                            null
                        )
                }
                fragment.startActivity(intent)
            }

            else -> {
                val sheet = target as ImageSourceSheet
                // Indices other than 0 and 1 are ignored.
                when (which) {
                    0 -> sheet.callback.onFirstOptionSelected()

                    1 -> sheet.callback.onSecondOptionSelected()
                }
            }
        }
    }
}
