package app.studio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * StudioHomeFragment: DialogHiltFragment Hilt Entry point.
 */
@OriginatingElement(topLevelClass = StudioHomeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DialogFragmentInjector {
    /**
     * Injects the fragment StudioHomeFragment.
     */
    void injectDialogFragment(StudioHomeFragment fragment);
}
