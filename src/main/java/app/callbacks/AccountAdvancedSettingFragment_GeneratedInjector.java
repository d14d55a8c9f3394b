/*
 * Hilt entry point in the fragment component, which implements it; casting that component to this
 * type and calling its method injects the fragment's dependencies.
 */
package app.callbacks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AccountAdvancedSettingFragment.class
)
@GeneratedEntryPoint
public interface AccountAdvancedSettingFragment_GeneratedInjector {
  void injectAccountAdvancedSettingFragment(AccountAdvancedSettingFragment AccountAdvancedSettingFragment);
}
