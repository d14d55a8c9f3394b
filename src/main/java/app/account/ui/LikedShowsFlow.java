package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CloseableFragment casts its generated component to this type to inject CloseableFragment
 * members.
 */
@OriginatingElement(
    topLevelClass = CloseableFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LikedShowsFlow {
    void injectCloseableFragment(CloseableFragment fragment);
}
