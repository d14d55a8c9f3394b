/*
 * Acts only when the button becomes checked and the fragment's suppressListeners is false. It then
 * reports GENERATED to the presenter before updating the fragment's AI-usage state.
 */
package app.ui

import android.widget.CompoundButton
import app.core.GenerationType

class GeneratedCheckedListener(@JvmField val owner: EditSongFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!owner.suppressListeners && isChecked) {
            owner.presenter.onGenerationTypeSelected(GenerationType.GENERATED)
            owner.setAiUsageState(GenerationType.GENERATED)
        }
    }
}
