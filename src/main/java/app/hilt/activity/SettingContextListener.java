/*
 * Injects its SettingActivityBase owner the first time a context becomes available. It casts the
 * owner's component to SettingActivityEntryPoint and calls inject.
 */
package app.hilt.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.SettingActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Generated context listener for Hilt. */
public final class SettingContextListener implements OnContextAvailableListener {
  public SettingContextListener(SettingActivityBase owner){
      this.owner=owner;
  }
  @Override
  public final void onContextAvailable(Context context) {
      SettingActivityBase mOwner = this.owner;
      // The flag is set before inject runs, so a later callback does not inject again, even if the
      // first inject threw.
      if(!mOwner.injected){
          mOwner.injected=true;
          SettingActivityEntryPoint component = (SettingActivityEntryPoint)mOwner.generatedComponent();
          component.inject((SettingActivity) UnsafeCasts.unsafeCast(mOwner));
      }
  }

  public final SettingActivityBase owner;

}
