/*
 * Fragment-component entry point whose one method injects a MyLikesFragment; HiltFragmentVariant
 * calls it from injectOnce.
 */
package app.hilt.fragment4;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MyLikesFragment.class)
@GeneratedEntryPoint
public interface ContentFragmentInjector {
    void injectContentFragment(MyLikesFragment myLikesFragment);
}
