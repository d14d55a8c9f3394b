/*
 * Same flow as the birthday display editor, applied to gender. The list is filled from the
 * account_gender string array, and the incoming EDIT_GENDER value is preselected.
 * GenderClickListener handles back and close, and it reads adapter and selectedGender from this
 * activity to decide what to return.
 */
package com.lorvinix.lorvinix.view.setting.edit

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.applyStatusBarPadding

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Gender
import app.ui.BaseActivity
import com.lorvinix.lorvinix.view.adapter.setting.edit.GenderAdapter
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout


class EditUserGenderActivity : BaseActivity() {
    private val genderRecyclerView: RecyclerView get() = findViewById(R.id.genderRecyclerView)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    var adapter: GenderAdapter? = null

    /**
     * Launch value, compared with the adapter's choice when close is tapped.
     */
    var selectedGender: Gender? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_user_gender)

        applyStatusBarPadding(toolbarLayout)

        toolbar.title = this.resources.getString(R.string.account_edit_gender)
        toolbar.setNavigationOnClickListener(GenderClickListener(GenderClickListener.CLICK_BACK, this))

        // Adapter init
        genderRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        genderRecyclerView.adapter = GenderAdapter()

        adapter = genderRecyclerView.adapter as GenderAdapter

        (intent.getSerializableExtra("EDIT_GENDER") as? Gender)?.let {
            adapter?.let { item ->
                item.selectedItem = it
            }
            selectedGender = it
        }
        adapter?.let { item ->
            val itemStrings = resources.getStringArray(R.array.account_gender).toList<String>()

            itemStrings.toMutableList().let {
                item.items.addAll(it)
            }
            // Refreshes every row after appending, instead of reporting the inserted range as the
            // birthday editor does.
            item.notifyDataSetChanged()
        }

        editClose.setOnClickListener(GenderClickListener(GenderClickListener.CLICK_CANCEL, this))
    }

    override fun getScreenName(): String = "Edit user gender"
}
