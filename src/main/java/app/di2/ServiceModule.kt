/*
 * A Hilt module in the singleton component with no bindings declared.
 */
package app.di2

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ServiceModule
