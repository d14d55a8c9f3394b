package searchitemspresenter

import app.core.AppPreferences
import com.google.gson.Gson

/**
 * The search items cache that FragmentInjectorImpl.injectSearchItemsFragment builds, passing it
 * the collaborators it keeps below.
 */
class SearchItemsCache(
    val gson: Gson,
    val preferenceManager: AppPreferences
)
