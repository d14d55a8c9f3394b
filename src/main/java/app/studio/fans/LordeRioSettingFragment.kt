/*
 * Shows the fans settings rows, each of which opens its own sub-screen, plus a notice that appears
 * when application questions are off. Each sub-screen is added to the host's parent fragment
 * manager under a tag, at most one copy at a time, and put on the back stack. The enabled state
 * arrives either from the presenter through setQuestionnaireEnabled or as the fragment result that
 * the questions screen posts on that same manager.
 */
package app.studio.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.FragmentStudioFansSettingBinding
import app.dalvetia.LordeRioInfoView
import app.util.setVisibleState
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LordeRioSettingFragment : Hilt_LordeRioSettingFragment(), LordeRioSettingView {

    @Inject
    lateinit var presenter: LordeRioInfoView

    /**
     * Assigned in onCreateView and read by onViewCreated and setQuestionnaireEnabled, so both need
     * the view to exist.
     */
    private var binding: FragmentStudioFansSettingBinding by LifecycleAwareViewBinding(null)

    override fun onFragmentStart() {
    }

    override fun getScreenName(): String = "Studio fans setting"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_studio_fans_setting, container, false)
        // Every child view is required; the first missing one is reported by its resource name.
        var missingId = R.id.lordeRioSettingTitleText
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.lordeRioSettingTitleText)
        if (titleText != null) {
            missingId = R.id.questionnaireContainer
            val questionnaireContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.questionnaireContainer)
            if (questionnaireContainer != null) {
                missingId = R.id.lordeRioSettingSubtitleText
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.lordeRioSettingSubtitleText)
                if (subtitleText != null) {
                    missingId = R.id.questionnaireDisableText
                    val questionnaireDisableText = ViewBindings.findChildViewById<TextView>(view, R.id.questionnaireDisableText)
                    if (questionnaireDisableText != null) {
                        // Reached only when all four lookups succeed. The root must be a
                        // LinearLayoutCompat for the cast to work.
                        binding = FragmentStudioFansSettingBinding(
                            view as LinearLayoutCompat,
                            titleText,
                            questionnaireContainer,
                            subtitleText,
                            questionnaireDisableText
                        )
                        return binding.root
                    }
                }
            }
        }
        // missingId is advanced before each lookup. For example, a layout without the subtitle
        // reports lordeRioSettingSubtitleText.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Detaches before super.onDestroyView, pairing with the onAttach at the end of
        // onViewCreated.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page of the fans page's tab pager has no container of its own (id 0): its rows then
        // open their sub-screens on top of the fans page, in that page's container.
        val host: Fragment = if (id == 0) requireParentFragment() else this
        binding.apply {
            titleText.setOnClickListener {
                val transactionTag = LordeRioInfoFragment.TAG
                // Each row follows the same pattern. It checks the tag first so repeated taps add
                // at most one copy, adds into host.id, and pushes under the same tag so back
                // removes the sub-screen.
                if (host.parentFragmentManager.findFragmentByTag(transactionTag) == null) {
                    host.parentFragmentManager.beginTransaction()
                        .add(host.id, LordeRioInfoFragment(), transactionTag)
                        .addToBackStack(transactionTag)
                        .commit()
                }
            }
            container.setOnClickListener {
                // The questions screen's tag is its class simple name, the same scheme that screen
                // uses for the edit screen it opens.
                val transactionTag = LordeRioQuestionnaireFragment::class.java.simpleName
                if (host.parentFragmentManager.findFragmentByTag(transactionTag) == null) {
                    host.parentFragmentManager.beginTransaction()
                        .add(host.id, LordeRioQuestionnaireFragment(), transactionTag)
                        .addToBackStack(transactionTag)
                        .commit()
                }
            }
            subtitleText.setOnClickListener {
                val transactionTag = LordeRioApplyConditionFragment.TAG
                if (host.parentFragmentManager.findFragmentByTag(transactionTag) == null) {
                    host.parentFragmentManager.beginTransaction()
                        .add(host.id, LordeRioApplyConditionFragment(), transactionTag)
                        .addToBackStack(transactionTag)
                        .commit()
                }
            }

            // Registered on the manager the questions page is added to, which posts there. A
            // result without the key reads as false, which shows the disabled notice.
            host.parentFragmentManager.setFragmentResultListener(
                "REQUEST_KEY_UPDATE_QUESTIONNAIRE_ENABLE",
                this@LordeRioSettingFragment
            ) { _, result ->
                setQuestionnaireEnabled(result.getBoolean("KEY_QUESTIONNAIRE_ENABLE"))
            }

            // onAttach runs after the result listener is set, so both a questions result and the
            // presenter's own update reach setQuestionnaireEnabled, and whichever comes last
            // decides the notice.
            presenter.onAttach()
        }
    }

    /**
     * true hides the disabled notice and false shows it, because the value is inverted before it
     * reaches setVisibleState.
     */
    override fun setQuestionnaireEnabled(enable: Boolean) {
        binding.apply {
            tvFansManagementSettingQuestionnaireDisable.setVisibleState(!enable)
        }
    }

    companion object
}
