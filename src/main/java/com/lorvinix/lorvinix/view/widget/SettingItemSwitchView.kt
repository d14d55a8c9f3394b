/*
 * A settings row with a title, an optional baseline and a switch, all inflated from one layout and
 * styled from XML attributes. The switch cannot be toggled by touch on its own. Its checked state
 * follows setActivated or the switchIsChecked property, and setViewEnabled dims and disables the
 * whole row.
 */
package com.lorvinix.lorvinix.view.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.lorvinix.lorvinix.cn.R

import extensions.applyEnabled
import extensions.makeVisibleIf

class SettingItemSwitchView(context: Context?, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private lateinit var switchView: SwitchCompat
    lateinit var parentView: View

    var switchIsChecked: Boolean
        get() = switchView.isChecked
        set(value) {
            switchView.isChecked = value
        }

    init {
        val inflater = LayoutInflater.from(context)
        parentView = inflater.inflate(R.layout.setting_item_switch, this, true)

        switchView = parentView.findViewById(R.id.settingSwitch)
        // Each instance's switch gets a fresh id, so several rows on one screen don't share the
        // layout's id.
        switchView.id = View.generateViewId()
        // Setting a click listener later through setSwitchClickListener makes the switch clickable
        // again, as View.setOnClickListener does.
        switchView.isClickable = false
        switchView.isChecked = isActivated

        val a = this.context.obtainStyledAttributes(attrs, R.styleable.SettingItemSwitchView)
        val title = a.getText(1)
        val titleTextView = parentView.findViewById<TextView>(R.id.settingTitle)
        // -1 marks an unset appearance, which leaves the layout's default text style in place.
        val titleTextAppearance = a.getResourceId(2, -1)
        titleTextView.text = title
        if (titleTextAppearance != -1) {
            if (titleTextAppearance != -1) {
                // The single-argument setTextAppearance exists only from API 23; older devices use
                // the form that takes a context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    titleTextView.setTextAppearance(titleTextAppearance)
                } else {
                    titleTextView.setTextAppearance(titleTextView.context, titleTextAppearance)
                }
            }
        }

        // The baseline is shown unless the attribute is explicitly false.
        val showBaseline = a.getBoolean(0, true)
        val view = parentView.findViewById<View?>(R.id.baseline)
        view?.makeVisibleIf(showBaseline)

        a.recycle()
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        switchView.isChecked = activated
    }

    /**
     * 設置 Switch onClickListener
     */
    fun setSwitchClickListener(listener: View.OnClickListener) {
        switchView.setOnClickListener(listener)
    }

    /**
     * 設置 switch isEnabled
     */
    fun setSwitchIsEnabled(enabled: Boolean) {
        switchView.isEnabled = enabled
    }

    /**
     * 設置 view enabled
     */
    fun setViewEnabled(enabled: Boolean) {
        parentView.applyEnabled(enabled)
        switchView.isEnabled = enabled
        parentView.alpha = if (enabled) 1.0f else 0.5f
    }
}
