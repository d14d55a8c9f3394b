/*
 * Edits a link's title (secondInput) and URL (firstInput) and hands them back to the host
 * activity. onViewCreated attaches two watchers and then fills both fields from LINK_TITLE and
 * LINK, so the watchers also run on the loaded values. Each edit refreshes the
 * remaining-characters counter, the changed flags measured against the originals, and whether the
 * save button is enabled. Saving calls onLinkPicked on the listener set in onAttach and pops this
 * fragment off the back stack.
 */
package com.lorvinix.lorvinix.view.fragments.clap

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.clap.SongListContract
import app.clap.ui.ClapFragmentHiltBase
import app.clap.ui.Marker
import app.ui.listener2.ReloadListener
import binding.FragmentEditThankLinkBinding
import app.util.applyStatusBarPadding

@AndroidEntryPoint
class EditThankLinkFragment : ClapFragmentHiltBase(), Marker, ReloadListener {

    /**
     * Receives the title and URL when the user saves; onAttach wires it only when the host is an
     * EditThankLetterActivity.
     */
    interface LinkPickerListener {
        fun onLinkPicked(title: String, link: String)
    }

    @Inject
    lateinit var repository: SongListContract
    /**
     * Assigned in onCreateView and read by both watchers and updateSaveButton.
     */
    var binding: FragmentEditThankLinkBinding by LifecycleAwareViewBinding<FragmentEditThankLinkBinding>(this)

    var listener: LinkPickerListener? = null

    /**
     * True when the field differs from its loaded value; only the watchers set these.
     */
    var titleChanged = false
    var linkChanged = false

    private var originalTitle = ""
    private var originalLink = ""
    /**
     * Limit shown by the counter in titleText; the watcher only displays the remainder and does
     * not cut the input.
     */
    private val maxTitleLength = 14

    private val titleWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Not to handle
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Not to handle
        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable.isNullOrEmpty()) {
                // Example: an empty title shows 14, and "Hello" shows 9.
                binding.titleText.text = "$maxTitleLength"
            } else {
                binding.titleText.text = "${maxTitleLength - editable.length}"
            }
            // Compared with the value loaded in onViewCreated, so retyping the original text
            // clears the flag.
            titleChanged = editable.toString() != originalTitle
            updateSaveButton()
        }
    }

    private val linkWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            // Not to handle
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Not to handle
        }

        override fun afterTextChanged(editable: Editable?) {
            linkChanged = editable.toString() != originalLink
            updateSaveButton()
        }
    }

    private fun updateSaveButton() {
        val title = binding.secondInput.text
        val link = binding.firstInput.text
        // Enabled only when both fields are empty or both are filled. Example: title "Docs" with
        // an empty URL disables it; clearing both enables it again, so both can be cleared and
        // saved.
        binding.actionButton.isEnabled = (link.isNullOrEmpty() && title.isNullOrEmpty())
                || (!link.isNullOrEmpty() && !title.isNullOrEmpty())
    }

    override fun onReloadRequested() {
        // Detaches both watchers, so later text changes no longer update the counter, the flags or
        // the button.
        binding.secondInput.removeTextChangedListener(titleWatcher)
        binding.firstInput.removeTextChangedListener(linkWatcher)
    }

    override fun getScreenName(): String = "Edit thank link"

    override fun onFragmentStart() {
        // Not to handle
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null, so saving only pops the fragment.
        if (context is EditThankLetterActivity) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditThankLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footer.toolbar.let {
            it.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            it.title = getString(R.string.ga_name_search_link)
        }
        baseActivity.let {
            applyStatusBarPadding(it, binding.footer.root)
        }

        binding.secondInput.addTextChangedListener(titleWatcher)
        binding.firstInput.addTextChangedListener(linkWatcher)

        // Arguments take priority over saved state; with neither, both fields start empty.
        val bundle = if (arguments != null) arguments else savedInstanceState
        originalTitle = bundle?.getString(LINK_TITLE) ?: ""
        originalLink = bundle?.getString(LINK) ?: ""

        // The watchers are already attached, so these calls also set the counter and the button
        // state for the loaded values.
        binding.secondInput.setText(originalTitle)
        binding.firstInput.setText(originalLink)

        binding.actionButton.setOnClickListener {
            // Passes the raw field text, title first, then returns to the previous screen.
            listener?.onLinkPicked(binding.secondInput.text.toString(), binding.firstInput.text.toString())
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val LINK_TITLE = "LINK_TITLE"
        const val LINK = "LINK"
    }
}
