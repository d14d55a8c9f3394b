/*
 * Hilt-style base for StudioAlbumSinglesFragment. On attach it creates a context wrapper bound to
 * this fragment and then performs member injection once through
 * StudioAlbumSinglesFragmentEntryPoint, taken from the generated component. getContext exposes the
 * wrapper, and onGetLayoutInflater clones the inflater onto a separate wrapper so inflated views
 * see this fragment's context. The first ensureContextWrapper call fixes both the wrapper and the
 * flag that disables the detached-context fix.
 */
package app.studio2;

import app.account.ui.BaseNavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltStudioAlbumSinglesFragmentBase extends BaseNavigationFragment {
   public ContextWrapper contextWrapper;
   public boolean contextFixDisabled = false;
   public boolean injected = false;

   // Returns null while detached unless the get-context fix is disabled.
   @Override
   public final Context getContext() {
      // After detach super.getContext() is null, and null is returned unless the fix is disabled,
      // in which case the old wrapper is handed out.
      if (super.getContext() == null && !this.contextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // If a wrapper already exists, the new activity must be the one it wraps; otherwise an
      // IllegalStateException is thrown.
      Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectOnce();
   }

   // Injects the fragment only once.
   @Override
   public final void injectOnce() {
      // Both onAttach overloads call this, and Fragment.onAttach(Context) also invokes
      // onAttach(Activity) under an activity host, so the flag stops a second injection.
      if (!this.injected) {
         // Casts this to StudioAlbumSinglesFragment, so only that type can use this base without a
         // ClassCastException.
         this.injected = true;
         ((StudioAlbumSinglesFragmentEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((StudioAlbumSinglesFragment)UnsafeCasts.unsafeCast(this));
      }

   }
}
