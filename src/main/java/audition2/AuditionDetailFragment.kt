/*
 * Shows one audition: onCreateView inflates a layout and binds its views by hand into a
 * ToolbarListBinding, and that binding includes a header section with its own child views.
 * onViewCreated sets up the toolbar, the work list, the adapter and the retry panel. It then asks
 * the injected presenter to load the event named by the "auditionId" argument. The
 * AuditionDetailView methods are the screen's inputs: showLoading, showContent and showError each
 * leave one state on screen, while showAudition and showWorks fill the header and the list. Every
 * later view access goes through binding, so all of them rely on onCreateView having completed.
 */
package audition2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearAvatarBinding
import app.binding.ToolbarListBinding3 as ToolbarListBinding
import app.comment.interaction.AuditionWorkAdapter
import app.util.addItemSpacing
import app.util.applyStatusBarPadding
import app.util.formatDate
import app.util.joinWithBullets
import app.util.setGone
import app.util.setVisible
import app.util.time.DatePattern
import app.venue.ActionClickListener
import audition.AuditionWorksView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.button.MaterialButton
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuditionDetailFragment : AuditionBaseFragment(), AuditionDetailView {

    companion object

    @Inject
    lateinit var presenter: AuditionWorksView

    /**
     * Built with the fragment rather than with its view, so the same adapter instance is what
     * onViewCreated attaches to the list.
     */
    val adapter = AuditionWorkAdapter(callbackDispatcher)
    /**
     * Assigned only once onCreateView has found every view; the later callbacks read it without
     * checks, so they depend on that assignment.
     */
    var binding by LifecycleAwareViewBinding<ToolbarListBinding>(null)

    override fun getScreenName(): String {
        return "Studio contest detail"
    }

    override fun clearState() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.linear_avatar, container, false)
        // Looks up each view of the layout; a missing one is reported by its resource name.
        var missingId = R.id.emptyView
        val emptyView = ViewBindings.findChildViewById<DefaultFault>(view, R.id.emptyView)
        // Each found view moves missingId on to the next one, so when a lookup fails missingId
        // names that view; e.g. a null sectionRoot leaves R.id.sectionRoot for the throw at the
        // end.
        if (emptyView != null) {
            missingId = R.id.sectionRoot
            val sectionRoot = ViewBindings.findChildViewById<View>(view, R.id.sectionRoot)
            if (sectionRoot != null) {
                // The header's children are searched inside sectionRoot, not the whole layout, and
                // tracked in a separate missingSectionId so a missing child is reported from
                // sectionRoot's resources.
                var missingSectionId = R.id.countLabel
                val titleText = ViewBindings.findChildViewById<TextView>(sectionRoot, R.id.countLabel)
                if (titleText != null) {
                    missingSectionId = R.id.avatar
                    val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(sectionRoot, R.id.avatar)
                    if (avatar != null) {
                        missingSectionId = R.id.subtitleText
                        val subtitleText = ViewBindings.findChildViewById<TextView>(sectionRoot, R.id.subtitleText)
                        if (subtitleText != null) {
                            // sectionRoot must be a LinearLayout here; the cast throws if the
                            // layout uses any other type.
                            val loadingSection = LinearAvatarBinding(
                                sectionRoot as LinearLayout,
                                titleText,
                                avatar,
                                subtitleText
                            )
                            // Only reached with a complete header, so from here a failing lookup
                            // falls through to the throw just after this block rather than the
                            // header's throw.
                            missingId = R.id.auditionDetailActionButton
                            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.auditionDetailActionButton)
                            if (actionButton != null) {
                                missingId = R.id.auditionDetailProgress
                                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.auditionDetailProgress)
                                if (progress != null) {
                                    missingId = R.id.auditionDetailList
                                    val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.auditionDetailList)
                                    if (list != null) {
                                        missingId = R.id.auditionDetailToolbar
                                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.auditionDetailToolbar)
                                        if (toolbar != null) {
                                            binding = ToolbarListBinding(
                                                view as ConstraintLayout,
                                                emptyView,
                                                loadingSection,
                                                actionButton,
                                                progress,
                                                list,
                                                toolbar
                                            )
                                            return binding.root
                                        }
                                    }
                                }
                            }
                            // Reached when the action button, progress bar, list or toolbar is
                            // missing; missingId holds the first of them not found.
                            val resourceName = view.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: $resourceName")
                        }
                    }
                }
                // Reached when titleText, avatar or subtitleText is missing inside sectionRoot.
                val resourceName = sectionRoot.resources.getResourceName(missingSectionId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // Reached only when emptyView or sectionRoot itself is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarPadding(screenHost(), binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            switchTo<AuditionListFragment>(allowState = true)
        }
        binding.list.adapter = adapter
        binding.list.addItemSpacing(10, 0, 0, 20, 10)
        // Without an "auditionId" argument nothing is loaded and the fragment goes back;
        // presenter.onAttach() below still runs in that case, and when an id is present it runs
        // after loadEvent.
        val id = arguments?.getString("auditionId")
        if (id != null) {
            presenter.loadEvent(id)
        } else {
            goBack()
        }
        presenter.onAttach()

        // Retry calls the presenter's refresh rather than loadEvent, so it does not pass the id
        // again.
        binding.emptyView.setOnRetryButtonClickListener {
            presenter.refresh()
        }
    }

    /**
     * With showLoading and showError this forms three states: content (list, action button,
     * header), progress, or the retry panel; each sets all five views it touches, so only the last
     * call decides what is visible.
     */
    override fun showContent() {
        binding.emptyView.setGone()
        binding.progress.setGone()
        binding.list.setVisible()
        binding.actionButton.setVisible()
        binding.loadingSection.rootLayout.setVisible()
    }

    override fun showLoading() {
        hideContent()
        binding.emptyView.setGone()
        binding.progress.setVisible()
    }

    /**
     * The title line joins only the parts that are present, e.g. a status with no endTime gives
     * just the formatted status; an endTime is formatted with FULL_DATE_HOUR_MIN and then placed
     * in the audition_end_time string.
     */
    override fun showAudition(audition: AuditionEvent) {
        binding.loadingSection.avatar.setImageURI(audition.banner)
        binding.loadingSection.subtitleText.text = audition.name
        val context = requireContext()
        val list = listOfNotNull(
            audition.status?.toFormattedString(context),
            audition.endTime?.let {
                context.getString(
                    R.string.audition_end_time,
                    it.formatDate(DatePattern.FULL_DATE_HOUR_MIN)
                )
            }
        )
        binding.loadingSection.titleText.text = list.joinWithBullets()

        // The listener is replaced on each call, so the button always opens the submission page of
        // the most recently shown audition.
        binding.actionButton.setOnClickListener(ActionClickListener(audition, this, 3))
    }

    /**
     * Only hands the works to the adapter; it changes no visibility, so the list shows only after
     * showContent.
     */
    override fun showWorks(auditionWorks: List<AuditionWorkContent>) {
        adapter.submitList(auditionWorks)
    }

    /**
     * Hides the three content views and leaves emptyView and progress alone, for showLoading and
     * showError to set.
     */
    fun hideContent() {
        binding.list.setGone()
        binding.actionButton.setGone()
        binding.loadingSection.rootLayout.setGone()
    }

    override fun showError() {
        hideContent()
        binding.progress.setGone()
        binding.emptyView.setVisible()
    }
}
