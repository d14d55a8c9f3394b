/*
 * Dialog button listener that, on any button press (which is ignored), passes the stored comment
 * to the fragment presenter's replyToComment.
 */
package app.activity2

import android.content.DialogInterface
import com.lorvinix.lorvinix.model.domain.Comment

class CommentDeleteClickListener(private val fragment: PlayableDetailFragment<*>, private val comment: Comment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.detailPresenter.replyToComment(comment)
    }
}
