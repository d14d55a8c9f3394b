/*
 * Injects Hilt fields into one of two activity kinds when the activity's context becomes
 * available, chosen by the case index its owner passes in. Index 0 treats the target as an
 * EditPlayableItemBaseActivity and injects it as an AlbumEditorActivity. Any other index treats it
 * as a HiltBaseActivity and injects it as an ExportVideoActivity.
 */
package activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.hilt.activity5.ExportVideoEntryPoint;
import app.hilt.activity5.HiltBaseActivity;
import app.ui.BaseActivity;

import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity;
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity;

import dagger.hilt.internal.UnsafeCasts;

public final class EditorContextListener implements OnContextAvailableListener {
  public final BaseActivity target;

  // Selects which activity type this listener injects.
  public final int caseIndex;

  public EditorContextListener(BaseActivity target, int caseIndex) {
    this.target = target;
    this.caseIndex = caseIndex;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // A nonzero index with a target that is not a HiltBaseActivity ends in ClassCastException in
    // the default branch.
    switch (caseIndex) {
      case 0: {
        EditPlayableItemBaseActivity nestedTarget = (EditPlayableItemBaseActivity) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((AlbumEditorEntryPoint) nestedTarget.generatedComponent())
              .inject((AlbumEditorActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      default: {
        HiltBaseActivity nestedTarget = (HiltBaseActivity) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((ExportVideoEntryPoint) nestedTarget.generatedComponent())
              .inject((ExportVideoActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
    }
  }
}
