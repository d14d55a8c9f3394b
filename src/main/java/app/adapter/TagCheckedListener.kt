/*
 * Turns a chip's checked change into a call on the holder's TagListener, rebuilding the tag from
 * the button's id and text.
 */
package app.adapter

import android.widget.CompoundButton
import app.presenter.SwitchingCallback
import com.lorvinix.lorvinix.model.domain.RensaTo

class TagCheckedListener(
	private val holder: RensaToAdapter.TagViewHolder
) : (CompoundButton, Boolean) -> Unit {

	override fun invoke(button: CompoundButton, isChecked: Boolean) {
		holder.listener.onTagChecked(
			RensaTo(button.id, button.text.toString()),
			isChecked,
			SwitchingCallback(button, 13)
		)
	}

}
