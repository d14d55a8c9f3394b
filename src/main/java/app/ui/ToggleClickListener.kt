/*
 * Kind 0 reports a settings click, and any other kind reads the switch's checked state at click
 * time and forwards it.
 */
package app.ui

import android.view.View

class ToggleClickListener(
    @JvmField val owner: BaseUrlHandler,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> owner.presenter.onSettingClicked()
            else -> owner.presenter.onSwitchChanged(owner.binding.switchItem.switchBtn.isChecked)
        }
    }
}
