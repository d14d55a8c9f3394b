/*
 * Passes its fragment manager, lifecycle and position-keyed fragment factories unchanged to
 * RefreshableFragmentAdapter.
 */
package app.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.account.ui.BaseNavigationFragment

class FragmentTab(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    fragmentFactories: Map<Int, () -> BaseNavigationFragment>,
) :
    RefreshableFragmentAdapter(manager, lifecycle, fragmentFactories)
