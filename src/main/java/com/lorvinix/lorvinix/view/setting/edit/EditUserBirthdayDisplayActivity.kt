/*
 * Shows the birthday display formats as one vertical list, preselects the format passed in under
 * EDIT_BIRTHDAY_DISPLAY, and wires toolbar navigation and the close button to
 * BirthdayDisplayClickListener. That listener reads the public adapter and selectedFormat fields
 * back from this activity, so onCreate must set both. Close compares the two fields to decide
 * whether to return the current choice.
 */
package com.lorvinix.lorvinix.view.setting.edit

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.applyStatusBarPadding

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.utils.extension.show
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.setting.edit.BirthdayDisplayAdapter
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout


class EditUserBirthdayDisplayActivity : BaseActivity() {
    /**
     * Each of these views is looked up with findViewById on every access rather than cached.
     */
    private val birthdayDisplayRecyclerView: RecyclerView get() = findViewById(R.id.birthdayDisplayRecyclerView)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    var adapter: BirthdayDisplayAdapter? = null

    /**
     * Launch value, kept unchanged so the close listener can tell whether a different format was
     * picked.
     */
    var selectedFormat: BirthdayDisplayFormat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_birthday_display)

        applyStatusBarPadding(toolbarLayout)

        toolbar.title = this.resources.getString(R.string.account_edit_birthday_formation_display_format)
        toolbar.setNavigationOnClickListener(BirthdayDisplayClickListener(BirthdayDisplayClickListener.CLICK_BACK, this))

        // Adapter init
        birthdayDisplayRecyclerView.show()
        birthdayDisplayRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        birthdayDisplayRecyclerView.adapter = BirthdayDisplayAdapter()

        adapter = birthdayDisplayRecyclerView.adapter as BirthdayDisplayAdapter

        (intent.getSerializableExtra("EDIT_BIRTHDAY_DISPLAY") as? BirthdayDisplayFormat)?.let {
            adapter?.let { item ->
                item.selectedItem = it
            }
            selectedFormat = it
        }

        adapter?.let { item ->
            val itemStrings = resources.getStringArray(R.array.account_birthday_display).toList<String>().toTypedArray()

            itemStrings.toMutableList().let {
                // Items are appended after any rows already present. With an empty list and three
                // strings, position is 0 and rows 0 to 2 are reported inserted.
                val position = item.items.size
                item.items.addAll(it)
                item.notifyItemRangeInserted(position, it.size)
            }
        }

        editClose.setOnClickListener(BirthdayDisplayClickListener(BirthdayDisplayClickListener.CLICK_CANCEL, this))
    }

    override fun getScreenName(): String = "Edit user birthday display"
}
