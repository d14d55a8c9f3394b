/*
 * Shares one OnContextAvailableListener class among five activity base classes, each of which
 * registers it with its own index so that onContextAvailable performs that activity's Hilt
 * injection. Every branch follows the same steps. It casts the target to its base class and skips
 * if injected is already true; otherwise it sets the flag and passes the activity to the entry
 * point cast from its generated component.
 */
package activityresult;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.BaseActivity;

import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity;
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity;
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity;
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity;
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity;

import app.hilt.editsongalbum.EditSongAlbumEntryPoint;
import app.hilt.editsongalbum.HiltActivity;
import app.hilt.ComponentActivityBase;
import app.hilt.RalnoVexFilterInjector;
import app.lanrofen.LanroFenSongsEntryPoint;
import app.webview.HybridWebViewEntryPoint;

import dagger.hilt.internal.UnsafeCasts;

public final class MultiActivityContextListener implements OnContextAvailableListener {
  public final BaseActivity target;

  // Selects which activity type this listener injects.
  public final int caseIndex;

  public MultiActivityContextListener(BaseActivity target, int caseIndex) {
    this.target = target;
    this.caseIndex = caseIndex;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // Indices 0 to 3 are matched explicitly; 4 and any other value reach the default branch, which
    // expects an app.webview.BaseActivity target.
    switch (caseIndex) {
      case 0: {
        ManageAlbumSongsBaseActivity nestedTarget = (ManageAlbumSongsBaseActivity) target;
        if (!nestedTarget.injected) {
          // Because the flag is set before the inject call, a later callback will not retry
          // injection on this activity even if inject throws.
          nestedTarget.injected = true;
          ((ManageAlbumSongsEntryPoint) nestedTarget.generatedComponent())
              .inject((ManageAlbumSongsActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      case 1: {
        HiltActivity nestedTarget = (HiltActivity) target;
        if (!nestedTarget.injected) {
          // This entry point names its method injectEditSongAlbumActivity rather than inject.
          nestedTarget.injected = true;
          ((EditSongAlbumEntryPoint) nestedTarget.generatedComponent())
              .injectEditSongAlbumActivity((EditSongAlbumActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      case 2: {
        // Fully qualified because app.lanrofen.BaseActivity is a different class from the imported
        // app.ui.BaseActivity that types the target field.
        app.lanrofen.BaseActivity nestedTarget = (app.lanrofen.BaseActivity) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((LanroFenSongsEntryPoint) nestedTarget.generatedComponent())
              .inject((LanroFenSongsActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      // Index 3 injects RalnoVexFilterActivity through a ComponentActivityBase target.
      case 3: {
        ComponentActivityBase nestedTarget = (ComponentActivityBase) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((RalnoVexFilterInjector) nestedTarget.generatedComponent())
              .inject((RalnoVexFilterActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
      default: {
        // Qualified for the same reason: app.webview.BaseActivity is distinct from the imported
        // app.ui.BaseActivity.
        app.webview.BaseActivity nestedTarget = (app.webview.BaseActivity) target;
        if (!nestedTarget.injected) {
          nestedTarget.injected = true;
          ((HybridWebViewEntryPoint) nestedTarget.generatedComponent())
              .inject((HybridWebViewActivity) UnsafeCasts.unsafeCast(nestedTarget));
        }
        break;
      }
    }
  }
}
