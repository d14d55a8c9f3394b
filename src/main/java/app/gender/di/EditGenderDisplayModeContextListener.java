/*
 * Injects EditGenderDisplayModeActivity once its context is available by casting the base
 * activity's component to EditGenderDisplayModeEntryPoint and calling its inject method on the
 * same activity.
 */
package app.gender.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class EditGenderDisplayModeContextListener implements OnContextAvailableListener {
      public final EditGenderDisplayModeBaseActivity activity;

      public EditGenderDisplayModeContextListener(EditGenderDisplayModeBaseActivity activity) {
        this.activity = activity;
      }

      @Override
      public final void onContextAvailable(Context context) {
        inject();
      }

      private void inject() {
        EditGenderDisplayModeBaseActivity activity = this.activity;
        // The activity's injected flag makes repeat callbacks return early, so fields are injected
        // at most once; it is set before the call, so injection that throws is not retried.
        if (activity.injected) {
          return;
        }
        activity.injected = true;
        ((EditGenderDisplayModeEntryPoint) activity.generatedComponent()).injectEditGenderDisplayModeActivity((EditGenderDisplayModeActivity) UnsafeCasts.unsafeCast(activity));
      }
    }
