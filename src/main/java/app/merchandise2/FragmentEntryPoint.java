/*
 * Hilt installs this interface in the fragment component; InjectedFragment.injectOnce casts the
 * generated component to it to inject a MerchandiseFragment's members.
 */
package app.merchandise2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = MerchandiseFragment.class
)
public interface FragmentEntryPoint {
  void inject(MerchandiseFragment merchandiseFragment);
}
