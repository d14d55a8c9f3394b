/*
 * Hilt entry point in the fragment component; HiltFragmentBase.injectOnce calls its method to
 * inject a UserFollowersFragment.
 */
package app.fragment.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UserFollowersFragment.class)
@GeneratedEntryPoint
public interface BaseActivityFragmentEntryPoint {
    void injectBaseActivity(UserFollowersFragment fragment);
}
