package com.lorvinix.lorvinix.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The ongoing activities of one user, parcelled as one argument of the ongoing-activities sheet.
 */
@Parcelize
data class OngoingActivityList(val list: @RawValue List<OngoingActivity>) : Parcelable
