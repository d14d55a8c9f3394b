/*
 * Static readers for fragment arguments. Each returns the Parcelable stored under its key, typed
 * as Object, or null when the key is absent.
 */
package app.studio.fans;

import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire;

public final class LordeRioFragmentArgs {
  public static Object getLordeRioQuestionnaire(Bundle bundle) {
    return bundle.getParcelable("KEY_QUESTIONNAIRE", LordeRioQuestionnaire.class);
  }

  public static Object getEditDetailAlbum(Bundle bundle) {
    return bundle.getParcelable("EDIT_DETAIL", Album.class);
  }
}
