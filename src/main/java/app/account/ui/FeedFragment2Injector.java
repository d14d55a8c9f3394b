package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in FragmentComponent, used to inject FeedFragment2.
 */
@OriginatingElement(
        topLevelClass = FeedFragment2.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FeedFragment2Injector {
    void inject(FeedFragment2 fragment);
}
