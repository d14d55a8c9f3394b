/*
 * Lets the user choose a birthday display format from a list and returns the choice to the caller.
 * The format passed in under "EDIT_BIRTHDAY_DISPLAY" is preselected in the adapter. The save
 * button returns RESULT_OK with the adapter's current selection under the same key.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.birthday

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.BirthdayFormatAdapter
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PageBottomBinding2
import di.activity.InjectableActivity
import app.util.applyStatusBarPadding
import app.util.setVisible

@AndroidEntryPoint
class EditUserBirthdayDisplayActivity : InjectableActivity() {

    override fun getScreenName(): String = "Edit user birthday display"

    /**
     * Written from the intent extra, but the result is taken from the adapter's selection and not
     * from this field.
     */
    private var selectedFormat: BirthdayDisplayFormat? = null
    private lateinit var binding: PageBottomBinding2
    private var birthdayAdapter: BirthdayFormatAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageBottomBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarPadding(binding.topBar.root)
        binding.topBar.toolbar.root.title = resources.getString(R.string.edit_user_display_birthday)
        binding.topBar.toolbar.root.setNavigationOnClickListener {
            finish()
        }

        binding.recyclerView.setVisible()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EditUserBirthdayDisplayActivity, RecyclerView.VERTICAL, false)
            adapter = BirthdayFormatAdapter()
            // Keeps a typed reference so that the save handler can read the selection later.
            birthdayAdapter = adapter as BirthdayFormatAdapter
            (intent.getSerializableExtra("EDIT_BIRTHDAY_DISPLAY") as? BirthdayDisplayFormat)?.let {
                val selectedFormat = it
                birthdayAdapter?.setSelectedFormat(selectedFormat)
                this@EditUserBirthdayDisplayActivity.selectedFormat = selectedFormat
            }
        }
        // If the adapter holds no selection, the result extra is null; the back arrow finishes
        // without setting a result.
        binding.saveButton.setOnClickListener {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("EDIT_BIRTHDAY_DISPLAY", birthdayAdapter?.selectedFormat)
            )
            finish()
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
