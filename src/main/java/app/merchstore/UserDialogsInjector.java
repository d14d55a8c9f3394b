package app.merchstore;

import deleteuser.DeleteUserDialog;
import followuser.FavoriteSelectionDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects FavoriteSelectionDialog, DeleteUserDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserDialogsInjector {
  void injectFavoriteSelectionDialog(FavoriteSelectionDialog favoriteSelectionDialog);
  void injectDeleteUserDialog(DeleteUserDialog deleteUserDialog);
}
