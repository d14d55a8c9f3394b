/*
 * Turns check changes in the visibility radio group into pending presenter values: the don't-show
 * radio means hide (true), and the show radio means false.
 */
package app.callbacks

import android.widget.RadioGroup
import com.lorvinix.lorvinix.R

class VisibilityRadioListener(private val owner: EditLocationVisibilityFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
        val f = owner
        // Any other id, such as -1 when the group is cleared, is ignored.
        when (checkId) {
            R.id.dont_show_radio -> f.presenter.setPendingValue(true)
            R.id.show_radio -> f.presenter.setPendingValue(false)
        }
    }
}
