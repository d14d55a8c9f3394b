package app.feed

import app.pager.Paginator

class DelegatingSupplier(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * kind picks the branch and fixes the type target must have: 0 needs a DiscoverPresenter and
     * gives the campaign paginator; other kinds give null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = target as DiscoverPresenter
                // Each call builds a new Paginator, so no two results share paging state.
                Paginator(DiscoverPresenter.CampaignPageCallback(presenter))
            }
            else -> null
        }
    }
}
