/*
 * Hilt entry point installed in FragmentComponent. Calling inject on the component cast to this
 * type fills the injected members of a BaseNavigationFragment.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BaseNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BaseNavigationInjector {
    void inject(BaseNavigationFragment fragment);
}
