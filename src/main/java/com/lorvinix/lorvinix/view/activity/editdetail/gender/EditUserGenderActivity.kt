/*
 * Lets the user pick a gender from a list of localized names and returns the pick only if it
 * differs from the one passed in. The starting Gender arrives as a serializable extra and is
 * stored twice. The adapter's copy tracks the live selection, and the activity's copy keeps the
 * original value for comparison when the page button is pressed.
 */
package com.lorvinix.lorvinix.view.activity.editdetail.gender

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PageBottomBinding
import app.gender.di.EditUserGenderBaseActivity
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Gender
import app.listener.GenderAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditUserGenderActivity : EditUserGenderBaseActivity() {

    lateinit var binding: PageBottomBinding
    var genderAdapter: GenderAdapter? = null
    /**
     * This is the value the screen opened with, kept apart from the adapter's live pick so the
     * button can tell whether anything changed.
     */
    var selectedGender: Gender? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PageBottomBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            applyStatusBarPadding(it.header.root)

            it.header.toolbar.root.title = resources.getString(R.string.edit_detail_gender)
            it.header.toolbar.root.setNavigationOnClickListener {
                finish()
            }

            it.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.recyclerView.adapter = GenderAdapter()
            genderAdapter = it.recyclerView.adapter as GenderAdapter
            // If the extra is missing or not a Gender, both stay null, and any pick then counts as
            // a change.
            intent.getSerializableExtra("EDIT_GENDER")?.let { gender ->
                (gender as? Gender)?.let { gender ->
                    genderAdapter?.selectedGender = gender
                    selectedGender = gender
                }
            }
            genderAdapter?.apply {
                // Items are appended to the adapter's list directly, so a full
                // notifyDataSetChanged is needed for the rows to appear.
                items.addAll(resources.getStringArray(R.array.genders).toList())
                notifyDataSetChanged()
            }

            it.pageButton.setOnClickListener {
                // A changed pick goes back to the profile editor under the key that brought the
                // starting value in; with nothing picked or nothing changed there is no result.
                genderAdapter?.selectedGender?.takeIf { picked -> picked != selectedGender }?.let { picked ->
                    setResult(Activity.RESULT_OK, Intent().putExtra("EDIT_GENDER", picked))
                }
                // When setResult was skipped, the caller receives the default RESULT_CANCELED.
                finish()
            }
        }
    }

    override fun getScreenName(): String {
        return "Edit user gender"
    }
}
