/*
 * Shows a bottom sheet with a description that embeds a date from the arguments, followed by a
 * tappable link that opens HybridWebViewActivity. onCreate reads the date, and dismisses the sheet
 * when the date is missing or blank. onCreateView builds the view binding by hand, and
 * onViewCreated then wires the action button and fills the label. The label text reads
 * accreditedDate and writes through binding, so it relies on both onCreate and onCreateView having
 * run first.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import app.binding.FragmentAccreditedEntryBinding
import app.ui.listeners.SwitchingClickListener

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * The entry of the info of accredited artist.
 */
class AccreditedEntryFragment : BottomSheetDialogFragment() {
    /**
     * The delegate holds the binding, and the private setter leaves onCreateView as the only place
     * that assigns it.
     */
    var binding: FragmentAccreditedEntryBinding by LifecycleAwareViewBinding(null)
        private set

    /**
     * This is assigned in onCreate only when the argument is non-blank, and setupString reads it.
     */
    lateinit var accreditedDate: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Light_BottomSheetDialog_Accredited)
        val date = arguments?.getString("accredited_date")
        // isNullOrBlank rejects missing arguments, a missing key, an empty string and
        // whitespace-only text, and all of these fall through to dismiss; the early return keeps a
        // valid date from reaching dismiss.
        if (!date.isNullOrBlank()) {
            accreditedDate = date
            return
        }
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_accredited_entry, container, false)
        // Remembers which child was missing for the error message
        var id = R.id.label_text
        // The children are looked up in order, and id keeps the last one tried; if label_text is
        // absent the error names label_text, and if only action_button is absent it names
        // action_button.
        val labelText = ViewBindings.findChildViewById<TextView>(view, id)
        if (labelText != null) {
            id = R.id.action_button
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (actionButton != null) {
                // The cast assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException here.
                binding = FragmentAccreditedEntryBinding(view as LinearLayout, labelText, actionButton)
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(SwitchingClickListener(this, 3))

        // This runs after the button is wired and after binding exists, because it writes to
        // binding.labelText.
        setupString()
    }

    private fun setupString() {
        // The date is substituted into the format placeholder of the description string.
        val description = getString(R.string.more_accredited_description, accreditedDate)
        val link = SpannableString(getString(R.string.more_accredited_link))
        // The span covers the whole link text, from 0 to link.length.
        link.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(context, HybridWebViewActivity::class.java).apply {
                        putExtra(
                            "BUNDLE_KEY_INITIAL_URL",
                            "https://guide.example/verifiedartist/"
                        )
                    }
                )
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // The super call applies ClickableSpan's default link styling, and these lines
                // then turn the underline off and recolor the text.
                textPaint.isUnderlineText = false
                textPaint.color = resources.getColor(R.color.blue)
            }
        }, 0, link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val builder = SpannableStringBuilder()
        builder.append(description)
        // Appending a Spanned copies its spans and shifts them; for example, a 40-character
        // description and a 10-character link leave the clickable span covering 40 to 50.
        builder.append(link)
        binding.labelText.text = builder
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.labelText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object
}
