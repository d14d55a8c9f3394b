package com.lorvinix.lorvinix.view.fragments.clap

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.utils.image.ImagePicker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CoordinatorDetailBinding
import app.clap.ui.HiltActivityBase
import app.ui.listeners.ActionClickListener
import app.callback.BackNavigable
import app.util.applyStatusBarPadding
import app.util.setGone
import app.util.setVisible
import app.support.StatusBarWorkaround

/**
 * Edits the thank-you letter passed in the "CLAP_ACKNOWLEDGE" extra. On confirm it returns the
 * same acknowledge plus the edited text, link title and link URL. The result data URI is only
 * non-null when a new image was picked here.
 */
@AndroidEntryPoint
class EditThankLetterActivity : HiltActivityBase(),
    EditThankLinkFragment.LinkPickerListener {

    lateinit var binding: CoordinatorDetailBinding
    val handler: Handler = Handler()
    var hasChanges = false
    private var linkChanged = false

    lateinit var imagePicker: ImagePicker
    var pickedImageUri: Uri? = null
    var cursorPosition = DEFAULT_FLAG

    var linkUrl = ""
    var linkTitle = ""

    val maxLength = 150

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.toolbar.let { toolbar ->
            toolbar.setNavigationOnClickListener { onBackPressed() }
            toolbar.title = getString(R.string.ga_name_edit_thanks_letter_page)
        }
        applyStatusBarPadding(this, binding.toolbar.root)
        imagePicker = ImagePicker.Builder(this, object : ImagePicker.Callback {
            override fun onImageSelected(imageUri: Uri) {
                hasChanges = true
                binding.thankPhoto.setImageURI(imageUri)
                binding.thankPhoto.setVisible()
                binding.defaultPhoto.setGone()
                pickedImageUri = imageUri
            }

            override fun onError(message: String) {
                // Not to handle
            }
        })
                .apply { cropEnabled = true }
                .build()

        binding.secondButton.setOnClickListener {
            imagePicker.showSourceDialog()
        }

        StatusBarWorkaround.applyTo(this)

        // Without the acknowledge extra there is nothing to edit, so the activity finishes at
        // once.
        intent.getParcelableExtra<ClapAcknowledge>("CLAP_ACKNOWLEDGE")?.let { acknowledge ->
            if (acknowledge.image != null) {
                binding.thankPhoto.setVisible()
                binding.defaultPhoto.setGone()
                binding.thankPhoto.setImageURI(acknowledge.image)
            }
            if (acknowledge.text != null) {
                binding.editText.setText(acknowledge.text)
            }
            linkTitle = acknowledge.linkTitle ?: ""
            linkUrl = acknowledge.link ?: ""
            updateLinkSection(linkUrl)
            // Confirming previews the edited letter, which saves it and hands it back.
            binding.button.setOnClickListener(app.venue.ActionClickListener(this, acknowledge, 2))
        } ?: finish()

        binding.container.setOnClickListener { binding.editText.requestFocus() }
        binding.text.setOnClickListener(ActionClickListener(this, 11))
        // The watcher is attached after the existing text is filled in, so prefilling never sets
        // hasChanges.
        binding.editText.addTextChangedListener(textWatcher)
    }

    /**
     * An empty or null URL shows the gray "add a URL" hint and hides the open button. Otherwise
     * the label turns green and the button opens the URL with ACTION_VIEW.
     */
    private fun updateLinkSection(linkUrl: String?) {
        if (linkUrl.isNullOrEmpty()) {
            binding.text.text = getString(R.string.edit_thank_letter_add_a_url)
            binding.text.setTextColor(ContextCompat.getColor(this, R.color.lorviNixGrayText))

            binding.openThankLink.setGone()
        } else {
            binding.text.text = resources.getString(R.string.edit_thank_letter_add_a_url_should_be_added)
            binding.text.setTextColor(ContextCompat.getColor(this, R.color.lorviNixGreen))

            binding.openThankLink.setVisible()
            binding.openThankLink.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
            }
        }
    }

    /**
     * With no fragment shown, leaving goes through the discard check. A BackNavigable fragment
     * that cannot go back gets the default back handling. In every other case, including a
     * fragment that is not BackNavigable, the press is ignored here.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.currentFragment)
        if (fragment == null) {
            confirmDiscard()
        } else if (fragment is BackNavigable && !fragment.canGoBack()) {
            super.onBackPressed()
        }
    }

    private fun confirmDiscard() {
        // Only hasChanges, from text edits or a picked image, triggers the prompt; a changed link
        // alone does not. The dialog has only a Yes button, so dismissing it keeps the user
        // editing.
        if (hasChanges) {
            AlertDialog.Builder(this)
                    .setMessage(getString(R.string.edit_thank_letter_discard))
                    .setPositiveButton(getString(R.string.yes)) { _, _ -> finish() }
                    .create()
                    .show()
        } else {
            finish()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Predicts where the cursor ends up after the edit. Example: selectionEnd 10,
            // replacing 2 characters with 5 gives 13.
            cursorPosition = binding.editText.selectionEnd + after - count
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Not to handle
        }

        override fun afterTextChanged(newText: Editable) {
            // Drops any truncation still pending, so only the latest text is checked.
            handler.removeCallbacksAndMessages(null)
            val text = newText.toString()
            // Keeps the letter within maxLength characters
            handler.post {
                if (text.length > maxLength) {
                    binding.editText.setText(text.substring(0, maxLength))
                    binding.editText.setSelection(cursorPosition.coerceIn(0, maxLength))
                }
            }
            hasChanges = true
        }
    }

    /**
     * Clears pending truncations so none runs against a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.editText.removeTextChangedListener(textWatcher)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets linkChanged only, not hasChanges.
     */
    override fun onLinkPicked(title: String, link: String) {
        linkChanged = true
        linkTitle = title
        linkUrl = link
        updateLinkSection(link)
    }

    override fun getScreenName(): String = "Edit thanks letter"

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
