package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point group of the fragment component that FragmentSubcomponent implements; it joins
 * BaseTimelineFeedFragmentInjector, so the Hilt base of that screen can cast the fragment component to its
 * injector.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BaseTimelineFeedFragmentEntryPoints extends BaseTimelineFeedFragmentInjector {
}
