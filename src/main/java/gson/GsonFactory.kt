package gson

import app.di2.GsonProvider

/**
 * The name under which FragmentInjectorImpl asks for AppModule's Gson; it is the same factory as
 * [GsonProvider].
 */
typealias GsonFactory = GsonProvider
