package app.view

import android.os.Bundle
import android.view.View
import app.account.ui.BaseNavigationFragment

/**
 * Base of the studio's detail screens (MerchandiseDetailFragment): once the view exists, the
 * subclass sets up its views in [setupViews].
 */
abstract class BaseDetailFragment : BaseNavigationFragment() {

    /** Sets up the screen's views; runs once the view has been created. */
    abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** A detail screen loads once its view exists, so starting again asks for nothing new. */
    override fun onFragmentStart() = Unit
}
