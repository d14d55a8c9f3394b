/*
 * Performs one-time Hilt field injection for an activity once its context becomes available. A
 * base activity builds this listener with itself and a case index. onContextAvailable casts the
 * target back to that base class, sets its injected flag, and hands the activity to the entry
 * point cast from its generated component.
 */
package activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.hilt.activity3.EditIntroductionInjector;
import app.hilt.activity3.HiltActivity;
import app.ui.BaseActivity;

import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final BaseActivity target;

  // Selects which activity type this listener injects.
  public final int caseIndex;

  public ActivityContextListener(BaseActivity target, int caseIndex) {
    this.target = target;
    this.caseIndex = caseIndex;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (caseIndex) {
      case 0: {
        AddSongsToAlbumBaseActivity nestedTarget = (AddSongsToAlbumBaseActivity) target;
        // The flag is set before inject runs, so a repeated callback on the same activity skips
        // injection instead of injecting its fields a second time.
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((AddSongsToAlbumEntryPoint) nestedTarget.generatedComponent())
              .inject((AddSongsToAlbumFromSingleActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      default: {
        HiltActivity nestedTarget = (HiltActivity) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((EditIntroductionInjector) nestedTarget.generatedComponent())
              .inject((EditIntroductionActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
    }
  }
}
