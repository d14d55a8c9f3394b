/*
 * Static view helpers for list adapters: inflating layouts with a parent's context, getting an
 * item counted from the end, building separated strings and filling a set. The shorter-named
 * functions and the ViewGroup.inflate extension only forward to inflateView and createViewHolder,
 * so a change to inflation belongs in those two.
 */
package app.ui3

import app.binding.ListHeadButtonBinding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.nytimes.android.external.fs3.PathResolver
import com.lorvinix.lorvinix.R

class ViewHelper {

    /**
     * A PathResolver that uses the key string unchanged as its path.
     */
    class KeyResolver : PathResolver<String> {
        override fun resolve(key: String): String = key
    }

    companion object {
        @JvmStatic
        fun createViewHolder(
            parent: ViewGroup,
            parentView: ViewGroup,
            funcName: String
        ): ListHeadButtonBinding2 {
            // attachToRoot is false, so parentView only supplies layout params and the caller adds
            // the row itself; the binding wraps that unattached view.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_head_button2, parentView, false)

            return ListHeadButtonBinding2.bind(view)
        }

        @JvmStatic
        fun inflateView(
            parent: ViewGroup,
            @LayoutRes resId: Int,
            parentView: ViewGroup?,
            attach: Boolean
        ): View {
            return LayoutInflater.from(parent.context).inflate(resId, parentView, attach)
        }

        /** [createViewHolder] under the name the list adapters call it by: a section header row. */
        @JvmStatic
        fun inflateSectionHeader(
            parent: ViewGroup,
            parentView: ViewGroup,
            funcName: String
        ): ListHeadButtonBinding2 = createViewHolder(parent, parentView, funcName)

        /** [inflateView] under the name most adapters call it by. */
        @JvmStatic
        fun inflate(
            parent: ViewGroup,
            @LayoutRes resId: Int,
            parentView: ViewGroup?,
            attach: Boolean
        ): View = inflateView(parent, resId, parentView, attach)

        /**
         * Counts from 1 at the end: for five items, index 1 gives items[4] and index 5 gives
         * items[0]; index 0 or above size is out of range.
         */
        @JvmStatic
        fun getItemFromEnd(
            index: Int,
            items: List<*>
        ) = items[items.size - index]

        @JvmStatic
        fun appendWithSeparator(
            sb: StringBuilder,
            value: String,
            separator: Char
        ): String {
            sb.append(value)
            // Returns the builder's full contents, not just this pair: with sb holding "a,", value
            // "b" and ',' the result is "a,b,".
            return sb.append(separator)
                .toString()
        }

        @JvmStatic
        fun addAllToSet(
            set: HashSet<String>,
            value1: String,
            value2: String,
            value3: String,
            value4: String
        ) {
            // The set drops duplicates, so equal values add fewer than four entries.
            set.add(value1)
            set.add(value2)
            set.add(value3)
            set.add(value4)
        }
    }
}

/**
 * Inflates [resId] with this group's context; [parentView] only supplies layout params unless
 * [attachToRoot] is set.
 */
fun ViewGroup.inflate(@LayoutRes resId: Int, parentView: ViewGroup? = this, attachToRoot: Boolean = false): View =
    ViewHelper.inflateView(this, resId, parentView, attachToRoot)
