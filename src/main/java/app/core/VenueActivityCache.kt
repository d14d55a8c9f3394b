package app.core

import android.content.Context
import com.google.gson.Gson
import com.nytimes.android.external.fs3.FileSystemPersisterFactory
import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.impl.MemoryPolicy
import com.nytimes.android.external.store3.base.impl.StoreBuilder
import com.nytimes.android.external.store3.middleware.GsonParserFactory
import com.lorvinix.lorvinix.model.domain.VenueActivity
import com.lorvinix.lorvinix.model.entity._VenueActivity
import com.nytimes.android.external.store3.base.RecordProvider
import com.nytimes.android.external.store3.base.RecordState
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okio.BufferedSource

//////////////////////////////////////////
//  Cache
///////////////////////////////////////////

internal const val CACHE_FILE_NAME = "/venue_activity"

@Singleton
class VenueActivityCache @Inject constructor(
    val apiManager: ApiClient,
    val gson: Gson,
    context: Context
) {

    /**
     * The file sits under the app cache directory, which the system may clear. The Store then
     * refetches from the API.
     */
    val cacheFile = File(context.cacheDir.path + CACHE_FILE_NAME)

    /**
     * Entries on disk count as fresh for one hour. CachePathResolver maps each key to its file
     * path.
     */
    private val persister = FileSystemPersisterFactory.create(
        FileSystemFactory.create(cacheFile),
        CachePathResolver(),
        1,
        TimeUnit.HOURS
    )

    // key = venueActivityId
    private val store = StoreBuilder.parsedWithKey<String, BufferedSource, _VenueActivity>()
        .fetcher(apiManager::getVenueActivity)
        .persister(persister)
        .parser(GsonParserFactory.createSourceParser(gson, _VenueActivity::class.java))
        .memoryPolicy(
            MemoryPolicy.builder()
                .setExpireAfterWrite(10)
                .setExpireAfterTimeUnit(TimeUnit.MINUTES)
                .build()
        )
        .open()

    /**
     * Store's fetch always calls the network fetcher and skips memory and disk. The ten-minute
     * memory policy only serves reads through get().
     */
    fun fetchVenueActivity(venueActivityId: String): Single<VenueActivity> =
        store.fetch(venueActivityId).map { VenueActivity(it) }

    /** The venue activity Store; clear() drops what it holds in memory and on disk. */
    val cache get() = store

    /** Parses a persisted venue activity file back into its entity. */
    private val parseSource: (BufferedSource) -> _VenueActivity =
        { source -> gson.fromJson(source.use { it.readUtf8() }, _VenueActivity::class.java) }

    /** Reads the venue activities persisted on disk, without going to the network. */
    val venueActivityDao = PersistedVenueActivities()

    /** One disk read: [result] is null when nothing is persisted (or fresh) under the id. */
    class PersistedVenueActivity(val result: VenueActivity?)

    inner class PersistedVenueActivities {
        /**
         * Emits the persisted venue activity for [venueActivityId]; an entry that is missing or
         * past the persister's freshness gives a null result instead of an error.
         */
        @Suppress("UNCHECKED_CAST")
        fun getWithResult(venueActivityId: String): Single<PersistedVenueActivity> =
            // The persister's read fails for a missing file, so only a fresh entry is read.
            Maybe.defer {
                if ((persister as RecordProvider<String>).getRecordState(venueActivityId) == RecordState.FRESH) persister.read(venueActivityId)
                else Maybe.empty()
            }
                .map { source -> PersistedVenueActivity(VenueActivity(parseSource(source))) }
                .toSingle(PersistedVenueActivity(null))
    }

    /** Deletes the persisted venue activities and leaves an empty cache directory. */
    fun clearPersistedData() {
        try {
            cacheFile.deleteRecursively()
            cacheFile.mkdirs()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
