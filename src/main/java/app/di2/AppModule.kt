/*
 * Builds the app's one Gson setup for Hilt: date adapters first, then a custom deserializer for
 * each listed domain type. GsonBuilder.create() copies the adapters registered so far. Each
 * deserializer therefore gets a Gson that knows the date adapters and every deserializer before
 * it, but not its own or any later one. Changing the order of registration changes which nested
 * types each deserializer can parse through the Gson it was given.
 */
package app.di2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorvinix.lorvinix.model.domain.CommentableItem
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedActionObject
import com.lorvinix.lorvinix.model.domain.GenericItem
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.model.entity.NotificationObjectType
import com.lorvinix.lorvinix.model.entity._OngoingActivity
import com.lorvinix.lorvinix.model.entity.deserializer.CommentableItemDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.DateTypeAdapter
import com.lorvinix.lorvinix.model.entity.deserializer.EventWorkContentDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.FeedActionObjectDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.FeedItemDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.GenericItemDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.LocalDateTypeAdapter
import com.lorvinix.lorvinix.model.entity.deserializer.NotificationObjectDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.OngoingActivityDeserializer
import com.lorvinix.lorvinix.model.entity.deserializer.PlayableItemDeserializer

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.time.LocalDate
import java.util.Date

@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    // Each deserializer gets a Gson built from the adapters registered before it.
    @Provides
    fun provideGson(): Gson {
        // Date and LocalDate go first so that every Gson created below, and the one returned,
        // parses both date types the same way.
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateTypeAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter())

        // FeedActionObjectDeserializer gets a Gson with only the two date adapters.
        // FeedItemDeserializer, next, gets one that also has this FeedActionObject deserializer.
        gsonBuilder.registerTypeAdapter(
            FeedActionObject::class.java,
            FeedActionObjectDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            Feed::class.java,
            FeedItemDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            CommentableItem::class.java,
            CommentableItemDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            NotificationObjectType::class.java,
            NotificationObjectDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            GenericItem::class.java,
            GenericItemDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            PlayableItem::class.java,
            PlayableItemDeserializer(gsonBuilder.create())
        )

        gsonBuilder.registerTypeAdapter(
            _OngoingActivity::class.java,
            OngoingActivityDeserializer(gsonBuilder.create())
        )

        // This one is registered last, so its Gson already knows every other type above.
        gsonBuilder.registerTypeAdapter(
            AuditionWorkContent::class.java,
            EventWorkContentDeserializer(gsonBuilder.create())
        )

        // The returned Gson holds all ten adapters. The provider has no scope annotation, so
        // Dagger builds a new one for each injection of Gson.
        return gsonBuilder.create()
    }
}
