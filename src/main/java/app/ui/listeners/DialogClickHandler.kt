package app.ui.listeners

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity

// Shared dialog button listener; [kind] selects which screen [target] is and which action to run.
class DialogClickHandler(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
	/**
	 * The which argument is ignored, so any button runs the action. Every kind other than 0 means
	 * an EditSongFeaturingArtistsActivity target.
	 */
	override fun onClick(dialog: DialogInterface?, which: Int) {
		if (kind == 0) {
			val self = target as app.ui.listeners.SettingFragment
			// Open the store app, falling back to the web store page
			try {
				// startActivity throws ActivityNotFoundException when no app handles the market
				// scheme.
				self.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.musicapp")))
			} catch (ignored: Exception) {
				self.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.musicapp")))
			}
		} else {
			val self = target as EditSongFeaturingArtistsActivity
			self.presenter.save()
		}
	}
}
