/*
 * Builds a Bulletin from a possibly null _Bulletin entity, mapping each ongoing activity to its
 * domain subtype and each merchandise item to Merchandise.
 */
package com.lorvinix.lorvinix.model.domain

import com.lorvinix.lorvinix.model.entity._Bulletin
import com.lorvinix.lorvinix.model.entity._Campaign
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._OngoingActivity
import com.lorvinix.lorvinix.model.entity._VenueActivity

data class Bulletin(
    val ongoingActivityList: List<OngoingActivity>,
    val merchandiseList: List<Merchandise>
) {
    /** The user whose bulletin this is; the player sets it once fetched. Not part of equality. */
    var user: User? = null

    companion object {
        /**
         * A null entity or a null list gives an empty list, so callers never see null lists.
         */
        fun from(entity: _Bulletin?) = Bulletin(
            ongoingActivityList = entity?.let {
                // Only _Campaign and _VenueActivity are mapped; any other subtype throws
                // IllegalArgumentException and aborts the whole conversion.
                it.ongoingActivityList?.map { item: _OngoingActivity ->
                    when (item) {
                        is _Campaign -> Campaign(item)
                        is _VenueActivity -> VenueActivity(item)
                        else -> throw IllegalArgumentException("Unsupported ongoing activity type")
                    }
                }
            } ?: emptyList(),
            merchandiseList = entity?.let {
                it.merchandiseList?.map { merchandise: _Merchandise -> Merchandise(merchandise) }
            } ?: emptyList()
        )
    }
}
