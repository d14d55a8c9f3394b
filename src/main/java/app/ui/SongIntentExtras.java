package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.lorvinix.lorvinix.model.domain.Song;
import com.lorvinix.lorvinix.model.domain.User;

import app.featuring.FeaturingUser;

import java.util.ArrayList;

/**
 * Typed reads of song-related extras and back callback registration.
 */
public final class SongIntentExtras {

    /**
     * Reads the EXTRA_SONG extra.
     */
    public static Object getSongExtra(Intent intent) {
        // The class-typed overload needs API 33. Returns null when the extra is missing or not a
        // Song.
        return intent.getParcelableExtra("EXTRA_SONG", Song.class);
    }

    /**
     * Reads the FAN_CLUB_KEY user from a bundle.
     */
    public static Object getLordeRioUserExtra(Bundle extras) {
        // Needs API 33. Returns null when the key is missing or its value is not a User.
        return extras.getParcelable("FAN_CLUB_KEY", User.class);
    }

    /**
     * Reads the {@code EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS} extra
     * as a list of {@code FeaturingUser}.
     */
    public static ArrayList<FeaturingUser> getEditFeaturingArtistsExtra(
            Intent intent) {
        // Needs API 33. Returns null when the extra is absent, so callers must handle null as well
        // as an empty list.
        return intent.getParcelableArrayListExtra("EDIT_SONG_FEATURING_ARTISTS_UPDATED_FEATURING_ARTISTS", FeaturingUser.class);
    }

    /**
     * Registers a back callback at overlay priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            OnBackInvokedCallback callback) {
        // PRIORITY_OVERLAY makes this callback run before default-priority callbacks. The
        // dispatcher needs API 33.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

}
