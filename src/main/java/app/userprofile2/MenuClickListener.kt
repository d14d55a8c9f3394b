/*
 * Forwards a click to the fragment's presenter: clickType 0 calls onPrimaryAction, and any other
 * value calls onSecondaryAction.
 */
package app.userprofile2

import android.view.View

class MenuClickListener(private val fragment: UserProfileFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.presenter.onPrimaryAction()
            else -> fragment.presenter.onSecondaryAction()
        }
    }
}
