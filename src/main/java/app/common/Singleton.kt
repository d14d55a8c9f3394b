package app.common

import app.di3.ComponentHolder

/** The app-wide holder of the application context and components: [ComponentHolder]. */
typealias Singleton = ComponentHolder
