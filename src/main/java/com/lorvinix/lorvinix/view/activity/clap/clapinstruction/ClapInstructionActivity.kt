/*
 * Shows a static, non-interactive example of a clap card that explains the feature. onCreate
 * inflates the linear_card layout by hand and checks that the expected child views exist. It then
 * builds a LinearCardBinding from the root, the nested card and the header. Next it sets up the
 * toolbar and fills the card with fixed sample content. The binding field can only be used after
 * onCreate has run.
 */
package com.lorvinix.lorvinix.view.activity.clap.clapinstruction

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

import app.di.activity.InjectableActivity
import app.binding.LargeLayoutBinding
import app.binding.LinearCardBinding
import app.binding.ToolbarContainerBinding
import com.lorvinix.lorvinix.R
import app.ui.listeners.SwitchingClickListener
import app.util.applyStatusBarPadding
import app.util.disable
import app.util.dpToPxInt
import app.util.setVisible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClapInstructionActivity : InjectableActivity() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: LinearCardBinding

    override fun getScreenName(): String = "Clap instruction"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.linear_card, null, false)

        // Looks up a required child view, failing the way a generated binding does
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each instruction view is looked up only so that a layout without it fails at once; the
        // returned views are not kept.
        requireChild(R.id.clapInstructionView)
        val card = LargeLayoutBinding.bind(requireChild(R.id.card))
        requireChild(R.id.clapInstructionView2)
        requireChild(R.id.clapInstructionView3)
        requireChild(R.id.clapInstructionView4)
        requireChild(R.id.clapInstructionView5)
        requireChild(R.id.clapInstructionView6)
        requireChild(R.id.clapInstructionView7)
        val chip = ToolbarContainerBinding.bind(requireChild(R.id.headerView))
        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        binding = LinearCardBinding(view as LinearLayout, card, chip)
        setContentView(binding.root)

        binding.chip.toolbarLayout.root.apply {
            title = getString(R.string.clap_instruction_title)
            setNavigationIcon(R.drawable.ic_close_24_px_v2)
            setNavigationOnClickListener(SwitchingClickListener(this@ClapInstructionActivity, 8))
        }
        applyStatusBarPadding(binding.chip.root)

        binding.card.run {
            avatarHighlightedBorder.setVisible()
            headText.text = getString(R.string.clap_instruction_1)
            // The like control is disabled and given a fixed count, so the example still looks
            // populated but cannot be tapped.
            like.disable()
            like.text = "17"
            bannerImage.setActualImageResource(R.drawable.clap_example_image)

            // valueText is restyled as a small badge with white 10 sp text, 10 dp of horizontal
            // padding and 1 dp of vertical padding, converted to pixels for setPadding.
            valueText.apply {
                text = getString(R.string.clap_instruction_your_supports)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                val padding = context.dpToPxInt(10f)
                val paddingV = context.dpToPxInt(1f)
                setPadding(padding, paddingV, padding, paddingV)
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    // GradientDrawable limits the corner radius to half the shorter side, so 100
                    // px gives fully rounded ends whenever the badge is under 200 px tall.
                    cornerRadius = 100f
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    // The two hex strings are parsed into the int array GradientDrawable needs,
                    // and the colors are blended left to right as set above.
                    colors =
                        listOf("#ff7e00", "#a303d2").map { Color.parseColor(it) }.toIntArray()
                }
            }
            dateText.apply {
                setVisible()
                // The argument 10 fills the placeholder in the duration format string.
                text = getString(R.string.clap_instruction_date_duration, 10)
            }
        }
    }
}
