/*
 * Empty Hilt module installed in the fragment component, with no bindings.
 */
package app.di3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
class FragmentModule
