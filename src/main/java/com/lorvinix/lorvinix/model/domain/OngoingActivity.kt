package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable

/**
 * An activity running now that the ongoing-activities sheet lists: a gig, a campaign or a
 * merchandise sale.
 */
interface OngoingActivity : Parcelable
