/*
 * Lists lineup entries as user cards showing a nickname, accreditation mark, welcome message and
 * avatar. The ResultClickHandler passed in is stored as a (User) -> Unit and cast back when
 * holders are created. Binding reads the user through UserItem, so a lineup without a user clears
 * every field. Clicks go through ActionClickListener with the lineup entry and holder. Lineups
 * share one diff callback and are identified by id.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.UserCardBinding
import app.display.UserItem
import app.timetable.ResultClickHandler
import app.ui3.ViewHelper
import app.venue.ActionClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Lineup
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.widget.UserNickName

class LineupAdapter(onViewCLickListener: ResultClickHandler) : ListAdapter<Lineup, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Storing the handler as a function type works because ResultClickHandler is assignable to
     * (User) -> Unit; the later cast back succeeds because it is the same object.
     */
    private val onItemClick: (User) -> Unit = onViewCLickListener

    companion object {
        /**
         * One diff callback instance is kept in the companion and shared by all adapters.
         */
        val diffCallback = LineupDiffCallback()
    }

    class LineupViewHolder(val binding: UserCardBinding, onViewCLickListener: ResultClickHandler) : RecyclerView.ViewHolder(binding.root) {
        val listener: (User) -> Unit = onViewCLickListener

        companion object {
            val ITEM_TYPE = 0
        }
    }

    /**
     * nameText and avatarImage update missingId before their lookups; nickName updates it only
     * after its lookup fails, which still makes the exception name the right view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewHelper.inflate(parent, R.layout.user_card, parent, false)
        var missingId = R.id.lineupNameText
        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.lineupNameText)
        if (nameText != null) {
            missingId = R.id.avatarImage
            val avatarImage = ViewBindings.findChildViewById<SimpleDraweeView>(view, R.id.avatarImage)
            if (avatarImage != null) {
                val root = view as ConstraintLayout
                val nickName = ViewBindings.findChildViewById<UserNickName>(view, R.id.nickName)
                if (nickName != null) {
                    return LineupViewHolder(
                        UserCardBinding(root, nameText, avatarImage, nickName),
                        onItemClick as ResultClickHandler
                    )
                }
                missingId = R.id.nickName
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A lineup without a user gives a null userItem, so the nickname and message become null,
        // the accredited mark is off and the avatar URI is null, clearing a recycled card.
        val userItem = item.user?.let { UserItem(it) }
        val viewHolder = (holder as LineupViewHolder)
        viewHolder.binding.let {
            it.nickName.setText(userItem?.nickname)
            it.nickName.setAccredited(userItem?.accredited == true)
            it.nameText.text = userItem?.welcomeMessage
            it.avatarImage.setImageURI(userItem?.imageUri, null)
        }
        // This ActionClickListener is the app.venue one, taking the item first and then the
        // holder.
        viewHolder.binding.root.setOnClickListener(
            ActionClickListener(
                item,
                viewHolder,
                5
            )
        )
    }

    class LineupDiffCallback : DiffUtil.ItemCallback<Lineup>() {
        override fun areItemsTheSame(oldItem: Lineup, newItem: Lineup): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Full equality of Lineup decides whether a row with the same id is rebound.
         */
        override fun areContentsTheSame(oldItem: Lineup, newItem: Lineup): Boolean {
            return oldItem == newItem
        }
    }
}
