/*
 * Declares the injection method that Hilt's generated fragment component implements, so casting
 * that component to this interface can populate the fragment.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AccountManagerFragment.class
)
@GeneratedEntryPoint
public interface AccountManagerFragment_GeneratedInjector {
  void injectAccountManagerFragment(AccountManagerFragment AccountManagerFragment);
}
