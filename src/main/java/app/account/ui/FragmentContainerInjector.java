/*
 * Hilt entry point for FragmentContainer, a fragment from another package. FragmentComponent
 * implements inject, which fills that fragment's injected members.
 */
package app.account.ui;

import com.lorvinix.lorvinix.view.fragments.FragmentContainer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FragmentContainer.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FragmentContainerInjector {
    void inject(FragmentContainer fragment);
}
