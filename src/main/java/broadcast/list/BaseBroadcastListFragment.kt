package broadcast.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ListScreenBinding
import app.binding.ListScreenListBinding
import app.ui.list.RefreshableListFragment
import broadcast.BroadcastPaginatorView
import com.lorvinix.lorvinix.model.domain.Broadcast

/**
 * Base of [BroadcastListFragment] under its Hilt base [InjectableFragmentBase]: it inflates the
 * toolbar-and-list screen, whose list part [RefreshableListFragment] pages through the injected
 * presenter.
 */
abstract class BaseBroadcastListFragment : RefreshableListFragment<Broadcast>() {

    lateinit var binding: ListScreenBinding

    abstract override var presenter: BroadcastPaginatorView

    override val listPart: ListScreenListBinding
        get() = binding.listLayout

    /** Whether the list shows its first row at the top. */
    abstract fun isRecyclerViewAtTop(): Boolean

    override fun canScrollUp(): Boolean = !isRecyclerViewAtTop()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }
}
