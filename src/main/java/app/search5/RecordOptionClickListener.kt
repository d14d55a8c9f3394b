/*
 * Handles the record option dialog: only item 0 asks the presenter to remove the keyword at the
 * stored position.
 */
package app.search5

import android.content.DialogInterface

class RecordOptionClickListener(val host: SearchFragment, val position: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 0) {
            host.presenter.removeKeyword(position)
        }
    }
}
