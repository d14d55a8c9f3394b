/*
 * Lets the user choose whether their gender is shown or hidden, and returns the choice to the
 * caller as an ordinal of GenderVisibility. The starting ordinal comes from the launching intent,
 * and the screen closes at once without it. Each row comes from one enum entry and is checked when
 * its index equals the current value. Tapping a row rebuilds the whole list around the new
 * ordinal, and the bottom button returns the position of the checked row.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.gender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DisplayModeAdapter
import app.adapter.DisplayModeAdapter.DisplayModeListener
import app.binding.PageBottomBinding
import app.gender.di.EditGenderDisplayModeBaseActivity
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditGenderDisplayModeActivity : EditGenderDisplayModeBaseActivity(), DisplayModeListener {
    /**
     * Resubmitting the whole list leaves only the tapped row checked, so at most one option is
     * ever checked.
     */
    override fun onOptionSelected(displayModeType: Int) {
        populateList(displayModeType)
    }

    lateinit var binding: PageBottomBinding
    lateinit var listAdapter: DisplayModeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent extra yields NO_VALUE (-1), which matches no ordinal, so the screen closes
        // instead of showing an empty choice.
        val genderDisplay = intent.getIntExtra(KEY_EDIT_GENDER_DISPLAY_MODE, NO_VALUE)
        if (genderDisplay == NO_VALUE) {
            finish()
            return
        }
        binding = PageBottomBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            applyStatusBarPadding(it.header.root)

            it.header.toolbar.root.title = resources.getString(R.string.edit_detail_gender_visibility)
            it.header.toolbar.root.setNavigationOnClickListener {
                finish()
            }

            it.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            listAdapter = DisplayModeAdapter(this)
            it.recyclerView.adapter = listAdapter
            it.recyclerView.addItemSpacing(10, 20, 20, 20, 20)

            it.pageButton.setOnClickListener {
                // The checked row's position is the GenderVisibility ordinal handed back.
                setResult(RESULT_OK, Intent().putExtra("GENDER_DISPLAY_MODE_RESULT", listAdapter.currentList.indexOfFirst { option -> option.checked }))
                finish()
            }
        }
        // This must run after the also block, because listAdapter is only assigned there and
        // reading it earlier throws.
        populateList(genderDisplay)
    }

    /**
     * Example: genderDisplay 1 gives SHOW unchecked and HIDE checked. A value outside 0..1 checks
     * nothing, and the button then returns -1.
     */
    fun populateList(genderDisplay: Int) {
        listAdapter.submitList(
            GenderVisibility.entries.mapIndexed { index, type ->
                DisplayModeAdapter.Option(index == genderDisplay, type.toString(this))
            }
        )
    }

    override fun getScreenName(): String {
        return "Edit user gender visibility"
    }

    companion object {
        const val NO_VALUE = -1
        const val KEY_EDIT_GENDER_DISPLAY_MODE = "GENDER_DISPLAY_MODE_ORDINAL"
    }

    /**
     * Entry order fixes the ordinals read from the intent and sent back, so reordering entries
     * changes what stored values mean.
     */
    enum class GenderVisibility {
        SHOW,
        HIDE;

        fun toString(context: Context) = when (this) {
            SHOW -> context.getString(R.string.gender_visibility_show)
            HIDE -> context.getString(R.string.gender_visibility_hide)
        }
    }
}
