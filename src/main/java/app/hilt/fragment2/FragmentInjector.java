/*
 * Gives the fragment component an injection method for PurchasedMerchFragment. HiltFragmentBase
 * calls it after casting that component to this interface.
 */
package app.hilt.fragment2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchasedMerchFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectPurchasedMerchFragment(PurchasedMerchFragment fragment);
}
