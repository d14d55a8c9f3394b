package app.playable;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point under the name FragmentSubcomponent lists; it carries the
 * injector of PlayableItemFragmentInjector, so the fragment component can be cast to either name.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlayableItemFragmentInjector extends app.fragmentbase.PlayableItemFragmentInjector {
}
