package app.studio.fans;

import app.studio.DialogFragmentInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point group of the fragment component that FragmentSubcomponent implements; it joins
 * DialogFragmentInjector and StudioApplicationDetailFragment_GeneratedInjector, so the Hilt bases
 * of StudioHomeFragment and StudioApplicationDetailFragment (HiltBaseFragment, or HiltBaseFragmentA
 * through this interface) can cast the fragment component to their injector.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface StudioHomeAndApplicationDetailEntryPoints extends DialogFragmentInjector, StudioApplicationDetailFragment_GeneratedInjector {
}
