package offline

import com.lorvinix.lorvinix.db.AppDatabase

/**
 * The offline song store that FragmentInjectorImpl.injectGroupHotReorderedSongListFragment builds,
 * passing it the collaborators it keeps below.
 */
class OfflineSongStore(
    val appDatabase: AppDatabase,
    val downloadStore: Any
)
