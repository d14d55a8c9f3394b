/*
 * Shows a date as a month name and a day-of-month string on a card whose layout is inflated in the
 * constructor. setDateText fills both labels and then passes the card to ViewRefresher.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorvinix.lorvinix.cn.R
import app.util.formatDate
import h5.DateHelper
import app.util.time.DatePattern
import m5.ViewRefresher
import java.util.Calendar
import java.util.Date

class CalendarCardView : CardView {

    private var monthView: TextView? = null
    private var dateView: TextView? = null

    constructor (
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        // With attachToRoot true, the layout's views become children of this card and are looked
        // up from it.
        val v = LayoutInflater.from(context).inflate(R.layout.calendar_view, this, true)
        monthView = v.findViewById(R.id.month)
        dateView = v.findViewById(R.id.date)
    }

    fun setDateText(date: Date) {
        monthView?.text =
            DateHelper.MONTH_NAMES[DateHelper.toCalendar(date).get(Calendar.MONTH)]
        dateView?.text = date.formatDate(DatePattern.DAY)
        ViewRefresher.onLightRefresh(this)
    }
}
