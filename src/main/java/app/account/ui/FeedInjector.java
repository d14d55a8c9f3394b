/*
 * Entry point on FragmentComponent. A FeedFragment is injected by casting its fragment component
 * to this interface and calling inject.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FeedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FeedInjector {
    void inject(FeedFragment fragment);
}
