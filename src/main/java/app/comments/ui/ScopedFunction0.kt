package app.comments.ui

import com.facebook.imagepipeline.core.DiskCachesStoreFactory
import com.facebook.imagepipeline.core.`DiskCachesStoreFactory$diskCachesStore$2$1`

/** Runs one of several deferred actions, selected by [dispatchKind]. */
class ScopedFunction0(val owner: Any, val argument: Any, val dispatchKind: Int) : Function0<Any> {
    /**
     * The types of [owner] and [argument] depend on [dispatchKind]; any kind other than 0 takes
     * the disk cache branch.
     */
    override fun invoke(): Any =
        when (dispatchKind) {
            0 -> {
                val f = owner as BaseCommentFragment
                val id = argument as String
                f.presenter.loadUser(id)
                // Returns Unit to keep this branch's result compatible with Any.
                Unit
            }
            else -> {
                val cached = owner as `DiskCachesStoreFactory$diskCachesStore$2$1`
                val factory = argument as DiskCachesStoreFactory
                `DiskCachesStoreFactory$diskCachesStore$2$1`.b(cached, factory)
            }
        }
}
