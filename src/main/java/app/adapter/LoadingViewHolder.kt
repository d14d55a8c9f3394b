package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressOverlayBinding

/**
 * The loading row at the end of a paged list: a progress indicator that needs no binding per
 * item.
 */
class LoadingViewHolder(
    val binding: ProgressOverlayBinding
) : RecyclerView.ViewHolder(binding.root)
