/*
 * Maps a stored integer to how a birthday is displayed, and gives each option a localized label.
 */
package com.lorvinix.lorvinix.model.domain

import android.content.Context
import com.lorvinix.lorvinix.R

enum class BirthdayDisplayFormat(val dataIndex: Int) {
    SHOW_DATE(1),
    HIDE_YEAR(2),
    HIDE_DATE(0);

    companion object {
        /**
         * Null gives HIDE_DATE. Otherwise the entry whose dataIndex matches is returned, so 2
         * gives HIDE_YEAR. An unmatched value such as 5 makes `first` throw
         * NoSuchElementException.
         */
        fun fromDataIndex(dataIndex: Int?): BirthdayDisplayFormat {
            return dataIndex?.let {
                entries.first {
                    it.dataIndex == dataIndex
                }
            } ?: HIDE_DATE
        }
    }

    fun toString(context: Context) = when (this) {
        SHOW_DATE -> context.getString(R.string.profile_settings_birthday_display_show_date)
        HIDE_DATE -> context.getString(R.string.profile_settings_birthday_display_hide_date)
        HIDE_YEAR -> context.getString(R.string.profile_settings_birthday_display_hide_year)
    }
}
