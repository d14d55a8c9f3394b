/*
 * Back and close handler for EditUserGenderActivity: target is cast to that activity, and any
 * other clickTarget value throws.
 */
package com.lorvinix.lorvinix.view.setting.edit

import android.app.Activity
import android.view.View

class GenderClickListener(val clickTarget: Int, val target: Any) : View.OnClickListener {

    companion object {
        const val CLICK_CANCEL = 1
        const val CLICK_BACK = 0
    }

    override fun onClick(v: View?) {
        when (clickTarget) {
            CLICK_CANCEL -> {
                (target as EditUserGenderActivity).let {
                    // Close returns the adapter's gender only when one is selected and it differs
                    // from the launch value. The extra goes into the launch intent, so that
                    // intent's other extras return with it.
                    if (it.selectedGender != it.adapter?.selectedItem && it.adapter?.selectedItem != null) {
                        val intent = target.intent.apply {
                            putExtra("EDIT_GENDER", target.adapter?.selectedItem)
                        }
                        target.setResult(Activity.RESULT_OK, intent)
                    }
                    target.finish()
                }
            }
            CLICK_BACK -> {
                (target as EditUserGenderActivity).finish()
            }
            else -> throw NullPointerException()
        }
    }
}
