/*
 * Shows an alert warning that the link leads to another website. OK hands the merchandise link to
 * LinkDialogClickHandler, Cancel goes to DismissClickListener, and cancelling by back press or
 * outside touch dismisses it through DismissOnCancelListener.
 */
package app.support

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.studio.DismissClickListener
import app.ui.LinkDialogClickHandler
import com.lorvinix.lorvinix.R

object MerchandiseDialog {
	fun showMerchandiseDialog(context: Context, merchandiseLink: String) {
		AlertDialog.Builder(context)
			.setTitle(context.getString(R.string.merchandise_link_title))
			.setMessage(context.getString(R.string.tip_to_another_website, "shop-portal.example"))
			.setPositiveButton(
				context.getString(R.string.ok),
				LinkDialogClickHandler(
					context = context,
					link = merchandiseLink,
					mode = 1
				)
			)
			.setNegativeButton(
				context.getString(R.string.cancel),
				DismissClickListener(1)
			)
			.setOnCancelListener(DismissOnCancelListener())
			.show()
	}
}
