/*
 * Lets the user choose one of four DateDisplayMode values with radio buttons. The starting mode
 * arrives as an enum ordinal in the fragment arguments and is read in onCreate. onCreateView
 * builds the PageBottomNavBinding by hand. onViewCreated checks the matching radio, then attaches
 * the change listener and the bottom button handler, both of which receive this fragment.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.PageBottomNavBinding
import app.binding.ToolbarContainerBinding
import app.core.DateDisplayMode
import app.ui.listeners.ActionClickHandler
import app.util.applyStatusBarPadding
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton

class FormationDateDisplayFragment : BaseNavigationFragment() {
  /**
   * Mode shown by the radio group. It stays HIDDEN when the fragment has no arguments and is read
   * once in onViewCreated.
   */
  var displayMode = DateDisplayMode.HIDDEN

  /**
   * Assigned only in onCreateView, so reading it before the view exists throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: PageBottomNavBinding

  override fun getScreenName(): String = "Edit formation date display mode"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.run {
      // getInt returns 0 for a missing key, which picks the first declared constant. An ordinal of
      // 2 picks the third, and a value outside the enum's range throws.
      displayMode = DateDisplayMode.entries[getInt("ARGS_SHOW_FORMATION_DATE_ORDINAL")]
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.page_bottom_nav, container, false)
    // id of the view currently looked up, reported if it is missing
    var id = R.id.doneBtn
    val bottomButton = ViewBindings.findChildViewById<PageBottomButton>(view, id)
    if (bottomButton != null) {
      id = R.id.firstRadio
      val firstRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
      if (firstRadio != null) {
        id = R.id.radioGroup
        val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
        if (radioGroup != null) {
          id = R.id.secondRadio
          val secondRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
          if (secondRadio != null) {
            id = R.id.thirdRadio
            val thirdRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
            if (thirdRadio != null) {
              id = R.id.fourthRadio
              val fourthRadio = ViewBindings.findChildViewById<RadioButton>(view, id)
              if (fourthRadio != null) {
                id = R.id.headerView
                val toolbarView = ViewBindings.findChildViewById<View>(view, id)
                if (toolbarView != null) {
                  // The header view gets its own nested binding, reached later as pageState.
                  val pageState = ToolbarContainerBinding.bind(toolbarView)
                  // The cast throws ClassCastException if the layout's root is not a
                  // ConstraintLayout.
                  binding = PageBottomNavBinding(
                    view as ConstraintLayout,
                    bottomButton,
                    firstRadio,
                    radioGroup,
                    secondRadio,
                    thirdRadio,
                    fourthRadio,
                    pageState,
                  )
                  return binding.root
                }
              }
            }
          }
        }
      }
    }
    // id still holds the first lookup that failed, so the message names exactly the missing view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.pageState.toolbarLayout.toolbar.run {
      title = getString(R.string.formation_date_display_title)
      setNavigationOnClickListener { closeScreen() }
    }
    baseActivity.applyStatusBarPadding(binding.pageState.toolbarLayout.toolbar)

    // Maps each mode to the id of its radio button, and the same map is handed to the listener
    // below.
    val radios = mapOf(
      DateDisplayMode.HIDDEN to binding.firstRadio.id,
      DateDisplayMode.FULL to binding.secondRadio.id,
      DateDisplayMode.YEAR_AND_MONTH to binding.thirdRadio.id,
      DateDisplayMode.YEAR to binding.fourthRadio.id,
    )

    // A mode with no entry in the map fails fast instead of leaving no radio checked.
    binding.radioGroup.check(
      radios[displayMode] ?: throw IllegalStateException("Unknown display mode: $displayMode")
    )
    // Attached after check() so that the initial selection is not reported to the listener.
    binding.radioGroup.setOnCheckedChangeListener(DisplayModeListener(radios, this))
    binding.bottomButton.setOnClickListener(ActionClickHandler(this, 6))
  }

  override fun onFragmentStart() = Unit
}
