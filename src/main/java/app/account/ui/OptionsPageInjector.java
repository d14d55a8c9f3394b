/*
 * Though named for an options page, this entry point injects PresenterFragment. FragmentComponent
 * implements its single inject method.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PresenterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OptionsPageInjector {
    void inject(PresenterFragment fragment);
}
