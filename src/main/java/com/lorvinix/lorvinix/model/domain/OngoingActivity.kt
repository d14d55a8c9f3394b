package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

/**
 * An activity running now that the ongoing-activities sheet lists: a gig, a campaign, a bulletin
 * or a merchandise sale.
 */
interface OngoingActivity : Parcelable {
    val id: Any?
    val type: String?
}
