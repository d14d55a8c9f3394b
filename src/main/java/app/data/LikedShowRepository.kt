package app.data

import com.lorvinix.lorvinix.db.AppDatabase
import dispatcher.DispatcherProvider
import javax.inject.Inject

class LikedShowRepository @Inject constructor(
    appDatabase: AppDatabase,
    val dispatcherProvider: DispatcherProvider
) {

    /**
     * Fetched once at construction and shared by every lambda using this repository.
     */
    val dao: LikedShowDao = appDatabase.likedShowDao()
}
