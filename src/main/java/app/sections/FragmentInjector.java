/*
 * Declares the members-injection methods that the fragment component must carry for six album
 * screens and an album selection dialog. Dagger fills only the injected members visible on the
 * parameter's declared type, so a screen passed through another screen's method would miss its own
 * fields.
 */
package app.sections;

import albumedit.AlbumEditFragment;
import albumedit.AlbumPlayableItemsFragment;
import albumitemchild.AlbumItemChildFragment;
import albumitems.AlbumItemsFragment;
import albums.AlbumsFragment;
import hybrid.AlbumListFragment;
import main.AlbumSelectionDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects AlbumsFragment, AlbumItemsFragment, AlbumEditFragment, AlbumPlayableItemsFragment, AlbumItemChildFragment, AlbumListFragment, AlbumSelectionDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  /**
   * Renaming a method or changing its parameter type changes what the fragment component must
   * implement, so the code that casts the component to this interface has to change with it.
   */
  void injectAlbumsFragment(AlbumsFragment albumsFragment);
  void injectAlbumItemsFragment(AlbumItemsFragment albumItemsFragment);
  void injectAlbumEditFragment(AlbumEditFragment albumEditFragment);
  void injectAlbumPlayableItemsFragment(AlbumPlayableItemsFragment albumPlayableItemsFragment);
  void injectAlbumItemChildFragment(AlbumItemChildFragment albumItemChildFragment);
  void injectAlbumListFragment(AlbumListFragment albumListFragment);
  void injectAlbumSelectionDialog(AlbumSelectionDialog albumSelectionDialog);
}
