/*
 * Declares a single method that a fragment-scoped component implements. A caller casts that
 * component to this interface and passes the fragment in to have its dependencies supplied.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent, used to inject BaseTimelineFeedFragment.
 */
@OriginatingElement(
        topLevelClass = BaseTimelineFeedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BaseTimelineFeedFragmentInjector {
    void inject(BaseTimelineFeedFragment fragment);
}
