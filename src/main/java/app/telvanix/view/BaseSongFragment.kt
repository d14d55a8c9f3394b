package app.telvanix.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenListBinding
import app.binding.ToolbarListScreenBinding
import app.ui.list.RefreshableListFragment
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.utils.viewBindings.LifecycleAwareViewBinding

/**
 * Base of the paged song screens (Song of the Day): a toolbar titled [title] over a list that
 * the subclass fills in [setupViews], paged through the presenter by [RefreshableListFragment].
 */
abstract class BaseSongFragment : RefreshableListFragment<TelvaNix>() {

    var binding: ToolbarListScreenBinding by LifecycleAwareViewBinding<ToolbarListScreenBinding>(null)

    abstract val title: String

    override val listPart: ListScreenListBinding
        get() = binding.content

    /** Whether the list shows its first row; the home tab scrolls up on a second tap only then. */
    abstract override fun isAtTop(): Boolean

    abstract override fun scrollToTop()

    /** Injects the screen once, on its first attach, through its fragment component entry point. */
    override fun injectOnce() {
        if (!injected) {
            injected = true
            (generatedComponent() as app.audition.DiscoverFragmentsInjector).injectTopTelvaNixListFragment(this as TelvaNixFragment)
        }
    }

    /** The screen is tracked under its toolbar title. */
    override fun getScreenName(): String = title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.appBar.toolbar.root.title = title
        binding.appBar.toolbar.root.setNavigationOnClickListener { closeScreen() }
    }
}
