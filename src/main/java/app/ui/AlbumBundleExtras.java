package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.Merchandise;

/**
 * Typed reads of album and merchandise extras. Each returns null when its key is missing or holds
 * another type.
 */
public final class AlbumBundleExtras {

    /**
     * Reads the EDIT_SONG_ALBUM extra.
     */
    public static Object getAlbumExtra(Intent intent) {
        // The class-typed overload needs API 33.
        return intent.getParcelableExtra("EDIT_SONG_ALBUM", Album.class);
    }

    /** Reads the MERCHANDISE extra from a Bundle. */
    public static Object getMerchandiseExtra(Bundle extras) {
        // The class-typed overload needs API 33.
        return extras.getParcelable("MERCHANDISE", Merchandise.class);
    }

}
