/*
 * Static helpers that read typed Parcelable values out of Intents and Bundles under fixed string
 * keys using the class-checked getter overloads, plus a cast to OnBackInvokedCallback.
 */
package activityresult;

import app.core.VenueFilter;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.Song;

import java.util.ArrayList;

public final class ParcelableExtras {
  public static Object getFilterKey(Intent intent) {
    return intent.getParcelableExtra("FILTER_KEY", VenueFilter.class);
  }

  public static Object getPlaylist(Bundle bundle) {
    return bundle.getParcelable("PLAYLIST", Playlist.class);
  }

  public static ArrayList getAddedSongs(Bundle bundle) {
    return bundle.getParcelableArrayList("KEY_ADDED_SONGS", Song.class);
  }

  public static Object getEditDetailSong(Intent intent) {
    return intent.getParcelableExtra("EDIT_DETAIL", Song.class);
  }

  /**
   * A plain cast: any argument that is not an OnBackInvokedCallback throws ClassCastException,
   * while null passes through as null.
   */
  public static OnBackInvokedCallback toBackInvokedCallback(Object param) {
    return (OnBackInvokedCallback) param;
  }
}
