package app.feed3

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserRowBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvinix.lorvinix.view.widget.UserNickName

/**
 * Views are read from the binding once, when the holder is built. The binding's title view is
 * exposed as nickName.
 */
class NotificationViewHolder(val itemBinding: UserRowBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    val nickName: UserNickName = itemBinding.title
    val cover: SimpleDraweeView = itemBinding.cover
    val date: TextView = itemBinding.date
    val message: TextView = itemBinding.message
    val icon: ImageView = itemBinding.icon
}
