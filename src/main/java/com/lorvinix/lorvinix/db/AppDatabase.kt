/*
 * Room database that registers five entity tables and exposes one abstract DAO accessor per table;
 * Room generates the concrete subclass, so these accessors are how callers reach each table.
 */
package com.lorvinix.lorvinix.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.converters.DateConverter
import app.data.converters.StringListConverter
import app.data.converters.UserConverter
import app.data.LikedShowDao
import app.likes.LikeDao
import app.data.search.SearchRecordDao
import R.TimetableDao
import app.db.venue.VenueActivityDao
import com.lorvinix.lorvinix.db.like.LikeRecord
import com.lorvinix.lorvinix.model.db.LikedShowRecord
import com.lorvinix.lorvinix.model.db.TimetableRecord
import com.lorvinix.lorvinix.model.db.VenueActivityRecord
import com.lorvinix.lorvinix.model.domain.SearchRecord

/**
 * Room checks this version against the stored schema on open, so changing any listed entity's
 * columns needs a higher version.
 */
@Database(
    entities = [
        SearchRecord::class,
        LikeRecord::class,
        VenueActivityRecord::class,
        TimetableRecord::class,
        LikedShowRecord::class,
    ],
    version = 33,
)
/**
 * These converters apply to every entity and DAO here, which is what lets columns such as
 * LikeRecord's Date fields be stored.
 */
@TypeConverters(
    DateConverter::class,
    StringListConverter::class,
    UserConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun searchDao(): SearchRecordDao

    abstract fun likeDao(): LikeDao

    abstract fun venueActivityDao(): VenueActivityDao

    abstract fun timetableDao(): TimetableDao

    abstract fun likedShowDao(): LikedShowDao
}
