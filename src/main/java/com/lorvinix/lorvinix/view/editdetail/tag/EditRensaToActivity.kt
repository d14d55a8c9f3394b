/*
 * Lets the user pick playlist tags: the injected presenter loads groups of tags, which
 * setPlaylistTags adds to a RecyclerView adapter. The tag names passed in the intent are then
 * toggled in that adapter. The presenter drives the view through addTagChip, removeTagChip,
 * showTagCount, setEmptyState and showMaxTagCountMessage. Selected tags appear as checked chips
 * keyed by tag name. Changing a chip's checked state toggles that tag in the adapter and refreshes
 * the row of the group that holds it.
 */
package com.lorvinix.lorvinix.view.editdetail.tag

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.BaseActivity
import app.main.core.view.adapter.editdetail.EditPlaylistTagAdapter
import app.main.core.view.editdetail.tag.CloseClickListener
import app.main.core.view.editdetail.tag.EditPlaylistTagView
import app.main.core.view.editdetail.tag.NavigationClickListener
import app.main.core.presenter.editdetail.tag.EditPlaylistTagPresenter
import app.main.core.utils.extension.setVisible
import app.shared.ui.display.insets.WindowInsetsHelper

import com.google.android.material.chip.Chip
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.RensaTo
import com.lorvinix.lorvinix.model.domain.Tag

import javax.inject.Inject
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup


class EditRensaToActivity : BaseActivity(), EditPlaylistTagView {
    private val edit_playlist_tag: RecyclerView get() = findViewById(R.id.edit_playlist_tag)
    private val edit_tag_chosed_zone: ChipGroup get() = findViewById(R.id.edit_tag_chosed_zone)
    private val edit_tag_hint: TextView get() = findViewById(R.id.edit_tag_hint)
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val toolbarLayout: AppBarLayout get() = findViewById(R.id.toolbarLayout)
    private val editClose: View get() = findViewById(R.id.editClose)


    /**
     * Injected through lateinit; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: EditPlaylistTagPresenter<EditPlaylistTagView>

    private var selectedTags: MutableList<Tag>? = null
    /**
     * Null until the adapter is set below; the ?.let calls in callbacks do nothing while it is
     * null.
     */
    private var tagAdapter: EditPlaylistTagAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_playlist_tag)

        // loadRensaTo results come back through setPlaylistTags, which relies on tagAdapter.
        presenter.apply { attachView(this@EditRensaToActivity); loadRensaTo() }

        edit_playlist_tag.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)
        edit_playlist_tag.adapter = EditPlaylistTagAdapter(this)

        // The cast always succeeds because the adapter was assigned on the line above.
        tagAdapter = edit_playlist_tag.adapter as EditPlaylistTagAdapter

        editClose.setOnClickListener(CloseClickListener(this))

        // set toolbar title
        toolbar.title = getString(R.string.tag_title)
        WindowInsetsHelper.applyStatusBarTopInsets(this, toolbarLayout)

        // set toolbar navigation
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
    }

    override fun showMaxTagCountMessage() {
        WindowInsetsHelper.applyTopSnackBarKor(this, getString(R.string.edit_tag_max_count_hint), false)
    }

    override fun addTagChip(tag: Tag) {
        // Inflated with attachToRoot false so the ChipGroup supplies the layout params; the chip
        // is added to the group later in apply.
        val chipView = LayoutInflater.from(edit_tag_chosed_zone.context)
                .inflate(R.layout.chip_layout, edit_tag_chosed_zone, false)

        chipView.findViewById<Chip>(R.id.chip_layout).apply {
            isChecked = true
            // The view tag is the tag's name, which removeTagChip uses to find this chip, so two
            // tags with the same name share one lookup key.
            setTag(tag.name)
            text = tag.name
            // Runs on any checked-state change, so unchecking a chip toggles its tag off in the
            // adapter.
            setOnCheckedChangeListener { _, _ ->
                // update the selection of this tag in the adapter
                tagAdapter?.let { adapter ->
                    adapter.toggleTags(listOf(tag))

                    // find the list (in the adapter data list) where the target tag belongs to
                    val rensaTo: RensaTo? = adapter.data.find {
                        // Every RensaTo in the adapter data must have non-null playlist_tags,
                        // or this throws.
                        it.playlist_tags!!.contains(tag)
                    }

                    // fine the position of the list and refresh the adapter
                    rensaTo?.also {
                        // rensaTo came from adapter.data, so indexOf finds a valid position for
                        // the refresh.
                        adapter.notifyItemChanged(adapter.data.indexOf(it))
                    }
                }
            }
            edit_tag_chosed_zone.addView(this)
        }
    }

    override fun removeTagChip(tag: Tag) {
        edit_tag_chosed_zone.apply {
            // findViewWithTag returns the first child whose tag equals the name.
            removeView(findViewWithTag(tag.name))
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun showTagCount(count: Int) {
        toolbar.title = getString(R.string.tag_title_count, count)
    }

    override fun setEmptyState(isEmpty: Boolean) {
        // The hint and the chip group are shown in turn, never both at once.
        edit_tag_hint.setVisible(isEmpty)
        edit_tag_chosed_zone.setVisible(!isEmpty)
    }

    override fun setPlaylistTags(playlistTags: MutableList<RensaTo>) {
        tagAdapter?.let { adapter ->
            adapter.data.addAll(playlistTags)
            adapter.notifyDataSetChanged()
        }

        // A new list is made on every call, so tags from an earlier call are not kept.
        selectedTags = mutableListOf()
        // The !! throws NullPointerException if the caller did not supply the
        // EDIT_PLAYLIST_TAG_KEY list; each name is wrapped in a Tag.
        intent.getStringArrayListExtra(EDIT_PLAYLIST_TAG_KEY)!!.forEach {
            selectedTags?.let { source ->
                source.add(Tag(it))
            }
        }

        selectedTags?.let {
            // Each preselected tag is toggled once, after the groups are in the adapter, so the
            // adapter can find it.
            tagAdapter?.toggleTags(it)
        }
    }

    override fun getScreenName(): String {
        return "Edit playlist tags"
    }

    companion object {
        /**
         * Public so that callers can put the list of already chosen tag names into the launching
         * intent.
         */
        const val EDIT_PLAYLIST_TAG_KEY = "EDIT_PLAYLIST_TAG"
    }

}
