/*
 * FragmentComponent implements this interface. Casting that component to UserFollowingsInjector
 * and calling inject supplies a UserFollowingsFragment's dependencies.
 */
package app.account.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UserFollowingsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UserFollowingsInjector {
    void inject(UserFollowingsFragment fragment);
}
