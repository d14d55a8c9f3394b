package app.merchstore;

import purchasedmusic.PurchasedMusicFragment;
import venue.PurchasedArtistFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects PurchasedMusicFragment, PurchasedArtistFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PurchasedFragmentsInjector {
  void injectPurchasedMusicFragment(PurchasedMusicFragment purchasedMusicFragment);
  void injectPurchasedArtistFragment(PurchasedArtistFragment purchasedArtistFragment);
}
