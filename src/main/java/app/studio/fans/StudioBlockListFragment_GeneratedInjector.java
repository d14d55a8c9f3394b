package app.studio.fans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point of the fragment component that FragmentSubcomponent implements; the Hilt base of
 * StudioBlockListFragment casts the component to it to inject the fragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StudioBlockListFragment_GeneratedInjector {
    void inject(StudioBlockListFragment fragment);
}
