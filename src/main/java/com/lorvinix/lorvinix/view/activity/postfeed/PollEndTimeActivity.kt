/*
 * Shows a list of poll end-time choices with the current choice selected, plus a bottom button.
 * The layout's children are bound by hand. The adapter comes from a lazy factory and is attached
 * to the RecyclerView. It is then given the selected value from the intent and the integer option
 * list from resources. Clicks on the toolbar navigation icon and on the bottom button are handed
 * to listener objects built with this activity.
 */
package com.lorvinix.lorvinix.view.activity.postfeed

import feed.adapter.PollOptionAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.ClickHandler
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PageBottomBinding
import app.binding.ToolbarContainerBinding
import app.ui.listeners.SwitchClickListener
import app.postfeed.PollEndTimeBaseActivity
import app.postfeed.PollOptionsAdapterFactory
import app.util.applyStatusBarPadding

@AndroidEntryPoint
class PollEndTimeActivity : PollEndTimeBaseActivity() {

    private lateinit var binding: PageBottomBinding
    /**
     * Created on first access; the first read of value below builds the adapter, and later reads
     * reuse that same instance.
     */
    val adapterLazy: Lazy<PollOptionAdapter> = lazy(PollOptionsAdapterFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.poll_end_time, null, false)
        val button = ViewBindings.findChildViewById<PageBottomButton>(view, R.id.pollEndTimeButton)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pollEndTimeButton))
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pollEndTimeList)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pollEndTimeList))
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.headerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headerView))
        val layout = view as ConstraintLayout
        binding = PageBottomBinding(layout, button, list, ToolbarContainerBinding.bind(toolbarView))
        setContentView(layout)

        // Pads the header for the status bar; the header binding is named bottomBar.
        applyStatusBarPadding(this, binding.bottomBar.root)
        binding.bottomBar.includedBinding.root.title = resources.getString(R.string.poll_end_time)
        binding.bottomBar.includedBinding.root.setNavigationOnClickListener(ClickHandler(this, 20))
        binding.list.adapter = adapterLazy.value

        // Falls back to 6 when the intent has no poll_end_time extra, so a bare launch preselects
        // 6.
        val time = intent.getIntExtra("poll_end_time", 6)
        with(adapterLazy.value) {
            // The selection is set before the list is submitted; selectedOption holds a value from
            // the options list, not a row position.
            selectedOption = time
            notifyDataSetChanged()
        }

        // Each entry of poll_options must parse as an integer, or toInt throws
        // NumberFormatException and onCreate fails.
        adapterLazy.value.submitList(resources.getStringArray(R.array.poll_options)
            .map {
                it.toInt()
            })

        binding.button.setOnClickListener(SwitchClickListener(this, 24))
    }

    override fun getScreenName() = "Poll End Time"
}
