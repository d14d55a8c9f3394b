/*
 * Lets a CriticReviewsFragment receive its dependencies: the fragment's Hilt component implements
 * this interface, and inject fills the fragment's injected members.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CriticReviewsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface CriticReviewsInjector {
    void inject(CriticReviewsFragment fragment);
}
