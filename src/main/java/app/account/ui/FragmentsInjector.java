/*
 * Despite its general name, this entry point covers one type, TimelineFeedFragment, whose fragment
 * component implements inject to supply its dependencies.
 */
package app.account.ui;

import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TimelineFeedFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FragmentsInjector {
    void inject(TimelineFeedFragment fragment);
}
