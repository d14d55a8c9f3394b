/*
 * Hilt entry point installed in the fragment component. Its inject method fills the injected
 * members of a LanguageSettingFragment.
 */
package app.language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass=LanguageSettingFragment.class)
@GeneratedEntryPoint
public abstract interface FragmentInjector
{
  // InjectableFragment.injectOnce calls this with itself cast to LanguageSettingFragment.
  public abstract void inject(LanguageSettingFragment paramLanguageSettingFragment);
}
