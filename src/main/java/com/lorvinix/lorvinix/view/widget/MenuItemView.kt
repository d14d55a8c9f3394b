/*
 * Inflates the menu_item layout into this row and fills its title and icon from the MenuItemView
 * XML attributes.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorvinix.lorvinix.cn.R

class MenuItemView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var inflater: LayoutInflater = LayoutInflater.from(context)
    private var title: TextView? = null
    private var icon: ImageView? = null

    init {
        val view = inflater.inflate(R.layout.menu_item, this, true)
        // Index 1 holds the title text and index 0 the icon resource id. The TypedArray is
        // recycled once both are read.
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.MenuItemView)
        val title = a.getText(1)
        this.title = view.findViewById(R.id.menu_title)
        this.title?.text = title

        val menuIcon = resources.getDrawable(a.getResourceId(0, 0), null)

        this.icon = view.findViewById(R.id.menu_icon)
        this.icon?.setImageDrawable(menuIcon)
        a.recycle()
    }
}
