/*
 * Holds a LinearFrameBinding and uses its root as the RecyclerView row view.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import app.binding.LinearFrameBinding

class BindingViewHolder(val binding: LinearFrameBinding) : RecyclerView.ViewHolder(binding.root)
