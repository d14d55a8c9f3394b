/*
 * Deletes the account with the stored id through the fragment's view model when the view is
 * clicked.
 */
package app.callbacks

import android.view.View

class DeleteAccountClickListener(val target: DeleteAccountConfirmFragment,
    val accountId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        with(target) {
            viewModel.deleteAccount(accountId)
        }
    }
}
