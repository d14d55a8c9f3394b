/*
 * Declares one members-injection method for each playlist-related fragment and dialog class. It is
 * installed in FragmentComponent, so the generated fragment component implements all eight
 * methods. A caller casts a fragment's component to this type and hands the fragment to the method
 * for its own class, which sets the members that fragment marks for injection.
 */
package app.playlistfragments;

import account.AlbumOrPlaylistSelectionFragment;
import account.ImportPlaylistFragment;
import addplaylist.AddPlaylistListFragment;
import hybrid.PlaylistMainFragment;
import main.PlaylistItemsFragment;
import playlistedit.PlaylistEditFragment;
import reportplaylist.ReportPlaylistDialog;
import selfplaylist.SelfPlaylistFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects PlaylistItemsFragment, PlaylistEditFragment, AddPlaylistListFragment, PlaylistMainFragment, SelfPlaylistFragment, ImportPlaylistFragment, AlbumOrPlaylistSelectionFragment, ReportPlaylistDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PlaylistFragmentEntryPoint {
  /**
   * The parameter types all differ, so passing a fragment to another class's method does not
   * compile.
   */
  void injectPlaylistItemsFragment(PlaylistItemsFragment playlistItemsFragment);
  void injectPlaylistEditFragment(PlaylistEditFragment playlistEditFragment);
  void injectAddPlaylistListFragment(AddPlaylistListFragment addPlaylistListFragment);
  void injectPlaylistMainFragment(PlaylistMainFragment playlistMainFragment);
  void injectSelfPlaylistFragment(SelfPlaylistFragment selfPlaylistFragment);
  void injectImportPlaylistFragment(ImportPlaylistFragment importPlaylistFragment);
  void injectAlbumOrPlaylistSelectionFragment(AlbumOrPlaylistSelectionFragment albumOrPlaylistSelectionFragment);
  void injectReportPlaylistDialog(ReportPlaylistDialog reportPlaylistDialog);
}
