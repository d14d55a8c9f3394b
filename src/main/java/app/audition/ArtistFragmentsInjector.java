/*
 * Declares one inject method per fragment class, and each fragment calls the method for its own
 * type.
 */
package app.audition;

import artist.ArtistFragment;
import artist.CreatorListFragment;
import artistedit.ArtistEditDialog;
import discover.ArtistListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ArtistEditDialog, ArtistFragment, CreatorListFragment, ArtistListFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ArtistFragmentsInjector {
  /**
   * Dagger fills the members declared on the parameter's type and its supertypes.
   */
  void injectArtistEditDialog(ArtistEditDialog artistEditDialog);
  void injectArtistFragment(ArtistFragment artistFragment);
  void injectCreatorListFragment(CreatorListFragment creatorListFragment);
  void injectArtistListFragment(ArtistListFragment artistListFragment);
}
