package app.account.ui

import android.widget.RadioGroup
import androidx.annotation.IdRes
import app.core.ArtistType

/**
 * Class that provides method to be used when checked in RadioGroup is changed.
 *
 * The method compares checked id to all valid radio ids and stores the matching ArtistType
 * as the selected one of [ArtistTypeFragment].
 *
 */
class ArtistTypeCheckedListener(
    private val artistTypeToIdMap: Map<ArtistType, Int>,
    private val fragment: ArtistTypeFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, @IdRes checkedId: Int) {
        // Linear search over the map; ids must be unique, or the first matching entry wins.
        val artistType = artistTypeToIdMap.entries.find { (_, id) ->
            checkedId == id
        }?.key
        // Throws IllegalArgumentException for any unmapped id, including -1, which RadioGroup
        // passes when the check is cleared.
        requireNotNull(artistType) { "Unknown artist type: $checkedId" }
        fragment.artistType = artistType
    }
}
