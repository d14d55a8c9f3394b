/*
 * Bottom sheet offering four share targets. Each button gets its own click listener, built from
 * the export handler, the activity and this dialog; the occasion button's handler, for instance,
 * exports and then dismisses the sheet.
 */
package app.ui.anim

import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.playable.list.ActionClickListener
import app.playable.list.ItemClickListener
import app.playable.list.PlayableClickHandler
import app.support.ExportHandler
import app.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorvinix.lorvinix.R

class ShareBottomSheetDialog(activity: BaseActivity, shareGateway: ExportHandler) : BottomSheetDialog(activity) {

    init {
        val view = activity.layoutInflater.inflate(R.layout.bottomsheet_share, null)
        // The sheet's parent container exists only after setContentView, so the background change
        // has to follow this call; making the parent transparent lets the layout's own background
        // show.
        setContentView(view)
        (view.parent as View).setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
        view.findViewById<Button>(R.id.songButton).setOnClickListener(ItemClickListener(shareGateway, 1, activity, this))
        view.findViewById<Button>(R.id.musicianButton).setOnClickListener(ActionClickListener(shareGateway, 1, activity, this))
        view.findViewById<Button>(R.id.albumButton).setOnClickListener(PlayableClickHandler(shareGateway, 1, activity,this))
        // Type 0 exports ExportTarget.WechatSession and then dismisses this dialog.
        view.findViewById<Button>(R.id.occasionButton).setOnClickListener(ClickHandler(shareGateway, 0, activity,this))
    }
}
