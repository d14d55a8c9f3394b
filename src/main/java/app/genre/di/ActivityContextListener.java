/*
 * Lets one listener class serve three activity base classes: the stored type picks which cast,
 * injected flag and entry point are used once a context is available. Every branch follows the
 * same guard: return if the activity is already injected, set its flag, then ask the activity's
 * component, cast to the matching entry point, to inject it. EditSongGenreBaseActivity registers
 * it with type 0.
 */
package app.genre.di;

import app.ui.BaseActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.hilt.Hilt_LyricsCardActivity;
import app.activity.hilt.LyricsCardActivityEntryPoint;
import app.phonebinding.hilt.PhoneBindingBaseActivity;
import app.phonebinding.hilt.PhoneBindingEntryPoint;

import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity;
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity;
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects one of three activities, selected by type, once a context is available:
 * 0 for EditSongGenreActivity, 1 for PhoneBindingActivity, otherwise LyricsCardActivity.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
  /**
   * The type must match the activity's runtime class; otherwise the cast in onContextAvailable
   * throws ClassCastException.
   */
  public final int type;
  public final BaseActivity activity;

      public ActivityContextListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
      }

       @Override
       public final void onContextAvailable(Context context) {
          switch (type) {
             case 0:
                // Casting the stored BaseActivity gives access to this base class's injected flag
                // and generatedComponent.
                EditSongGenreBaseActivity editSongGenreActivity = (EditSongGenreBaseActivity) activity;
                   // return and break have the same effect here, since nothing follows the switch.
                   if (editSongGenreActivity.injected)
                       return;
                  // The flag is set before injecting, so any later callback for this activity
                  // returns early.
                  editSongGenreActivity.injected = true;
                  ((EditSongGenreEntryPoint) editSongGenreActivity.generatedComponent()).injectEditSongGenreActivity((EditSongGenreActivity) UnsafeCasts.unsafeCast(editSongGenreActivity));
                  break;
              case 1:
                  PhoneBindingBaseActivity phoneBindingActivity = (PhoneBindingBaseActivity) activity;
                  // Same once-only guard as type 0, using PhoneBindingBaseActivity's flag.
                  if (phoneBindingActivity.injected) {
                    return;
                  }
                  phoneBindingActivity.injected = true;
                  ((PhoneBindingEntryPoint) phoneBindingActivity.generatedComponent())
                      .injectPhoneBindingActivity(
                      (PhoneBindingActivity) UnsafeCasts.unsafeCast(phoneBindingActivity));
                  break;
              // Any value other than 0 or 1 ends up here, so an unexpected type is handled as a
              // Hilt_LyricsCardActivity.
              default:
                  Hilt_LyricsCardActivity baseHiltActivity = (Hilt_LyricsCardActivity) activity;
                  if (baseHiltActivity.injected) {
                      return;
                  }
                  baseHiltActivity.injected = true;
                  ((LyricsCardActivityEntryPoint) baseHiltActivity.generatedComponent())
                       .injectLyricsCardActivity((LyricsCardActivity) UnsafeCasts.unsafeCast(baseHiltActivity));
                  break;

          }
      }
   }
