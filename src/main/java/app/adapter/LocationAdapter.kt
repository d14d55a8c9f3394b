/*
 * Lists locations through a ListAdapter that matches items by id and then compares whole
 * locations. Each location is shown as a single line of text. A click on a row hands that Location
 * to the constructor's listener, which each holder keeps.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearTextBinding
import com.lorvinix.lorvinix.model.domain.Location

class LocationAdapter(val listener: LocationClickListener) :
    ListAdapter<Location, RecyclerView.ViewHolder>(LocationDiffCallback()) {

    class LocationViewHolder(val binding: LinearTextBinding, val listener: LocationClickListener) :
        RecyclerView.ViewHolder(binding.root)

    class LocationDiffCallback : DiffUtil.ItemCallback<Location>() {
        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean =
            oldItem == newItem
    }

    interface LocationClickListener {
        fun onLocationClick(location: Location)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LocationViewHolder).bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LinearTextBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LocationViewHolder(binding, listener)
    }

    private fun LocationViewHolder.bindData(location: Location) {
        binding.apply {
            // Empty level names are dropped before joining. For example, level1 "A" with an empty
            // level2 gives "A", both set give "A, B", and both empty give an empty line.
            text.text = listOf(location.level1Name, location.level2Name)
                .filter { it.isNotEmpty() }
                .joinToString(", ")
            // The listener is set again on each bind, so a recycled row reports the location it
            // now shows.
            root.setOnClickListener { listener.onLocationClick(location) }
        }
    }
}
