/*
 * Injects EditUserGenderActivity when its context becomes available by casting the base activity's
 * component to EditUserGenderEntryPoint and passing it the activity.
 */
package app.gender.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class EditUserGenderContextListener implements OnContextAvailableListener {
      public final EditUserGenderBaseActivity activity;

      public EditUserGenderContextListener(EditUserGenderBaseActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }

      private void inject() {
        EditUserGenderBaseActivity activity = this.activity;
        // The injected flag stops a second callback from injecting again; because it is set before
        // injection, a throwing injection is not attempted twice.
        if (activity.injected) {
          return;
        }
        activity.injected = true;
        ((EditUserGenderEntryPoint) activity.generatedComponent()).injectEditUserGenderActivity((EditUserGenderActivity) UnsafeCasts.unsafeCast(activity));
      }
    }
