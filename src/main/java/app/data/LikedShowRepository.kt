package app.data

import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.model.domain.Show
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

    /** Stores the show as liked, replacing any stored row with its id. */
    suspend fun saveLikedShow(show: Show) = InsertLikedShowLambda(this, show)()

    suspend fun removeLikedShow(likedShowId: Int) = DeleteLikedShowLambda(this, likedShowId)()

    /** The liked show stored under this id, or null when it is not liked. */
    suspend fun find(likedShowId: Int): Show? = FindLikedShowLambda(this, likedShowId)()
}
