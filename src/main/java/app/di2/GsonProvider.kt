package app.di2

import com.google.gson.Gson
import dagger.internal.Preconditions

/**
 * Factory for AppModule's Gson binding: the root component asks it for a Gson each time a
 * binding needs one, and the module builds it with every deserializer registered.
 */
object GsonProvider {

    @JvmStatic
    fun provideGson(module: AppModule): Gson = Preconditions.checkNotNullFromProvides(module.provideGson())
}
