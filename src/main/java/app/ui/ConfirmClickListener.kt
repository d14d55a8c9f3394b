/*
 * On any dialog button click, calls showError on the EditSongFragment's presenter.
 */
package app.ui

import android.content.DialogInterface

// 确认点击监听器
class ConfirmClickListener(private val presenter: EditSongFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        presenter.presenter.showError()
    }
}
