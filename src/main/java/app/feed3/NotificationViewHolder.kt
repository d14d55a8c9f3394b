package app.feed3

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserRowBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.view.widget.UserNickName

/**
 * Views are read from the binding once, when the holder is built.
 */
class NotificationViewHolder(val itemBinding: UserRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    /** The adapter binds through this name. */
    val binding: UserRowBinding get() = itemBinding
    val nickName: UserNickName = itemBinding.nickName
    val cover: SimpleDraweeView = itemBinding.cover
    val date: TextView = itemBinding.date
    val message: TextView = itemBinding.message
    val icon: ImageView = itemBinding.icon
}
