package app.feed

import app.pager.Paginator
import com.facebook.fresco.animation.bitmap.BitmapAnimationBackend
import com.facebook.imagepipeline.core.DiskCachesStoreFactory
import com.facebook.imagepipeline.core.`DiskCachesStoreFactory$diskCachesStore$2$1`

class DelegatingSupplier(
    val target: Any,
    val kind: Int
) : () -> Any? {

    /**
     * kind picks the branch and fixes the type target must have: 0 needs a DiscoverPresenter, 1 a
     * DiskCachesStoreFactory, anything else a BitmapAnimationBackend.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val presenter = target as DiscoverPresenter
                // Each call builds a new Paginator, so no two results share paging state.
                Paginator<Any?>(DiscoverPresenter.CampaignPageCallback(presenter))
            }
            1 -> `DiskCachesStoreFactory$diskCachesStore$2$1`.d(target as DiskCachesStoreFactory)
            else -> BitmapAnimationBackend.b(target as BitmapAnimationBackend)
        }
    }
}
