/*
 * Back and close handler for EditUserBirthdayDisplayActivity: target is cast to that activity, and
 * a clickTarget other than the two constants makes onClick throw.
 */
package com.lorvinix.lorvinix.view.setting.edit

import android.app.Activity
import android.view.View

class BirthdayDisplayClickListener(val clickTarget: Int, val target: Any) : View.OnClickListener {

    companion object {
        const val CLICK_CANCEL = 1
        const val CLICK_BACK = 0
    }

    override fun onClick(v: View?) {
        when (clickTarget) {
            CLICK_CANCEL -> {
                (target as EditUserBirthdayDisplayActivity).let {
                    // Close returns the adapter's format only when it differs from the launch
                    // value, then finishes either way. The extra is written into the launch intent
                    // itself, so that intent's other extras go back too.
                    if (it.selectedFormat != it.adapter?.selectedItem) {
                        val intent = target.intent.apply {
                            putExtra("EDIT_BIRTHDAY_DISPLAY", target.adapter?.selectedItem)
                        }
                        target.setResult(Activity.RESULT_OK, intent)
                    }
                    target.finish()
                }
            }
            CLICK_BACK -> {
                (target as EditUserBirthdayDisplayActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
