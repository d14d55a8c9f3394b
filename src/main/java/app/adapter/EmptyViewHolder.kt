/*
 * Wraps a given view as a RecyclerView holder, adding no binding or behaviour.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
