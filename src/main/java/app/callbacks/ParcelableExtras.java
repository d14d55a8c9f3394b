/*
 * Reads typed parcelable extras by fixed keys. Each method returns null when the key is absent or
 * holds another type, and the typed lookups need API 33 or later.
 */
package app.callbacks;

import app.core.SongsFilterKey;

import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.Location;

public final class ParcelableExtras {

    public static Object getSongsFilterExtra(Intent intent) {
        return intent.getParcelableExtra("SONGS_FILTER_KEY", SongsFilterKey.class);
    }

    public static Object getCurrentLocationExtra(Bundle bundle) {
        return bundle.getParcelable("KEY_CURRENT_LOCATION", Location.class);
    }
}
