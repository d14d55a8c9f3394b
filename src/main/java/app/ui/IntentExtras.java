package app.ui;

import android.content.Intent;

import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.RensaTo;

import java.util.ArrayList;

/**
 * Typed reads of playlist extras from an Intent.
 */
public final class IntentExtras {

    /**
     * Reads the PLAYLIST extra.
     */
    public static Object getPlaylistExtra(Intent intent) {
        // The class-typed overload needs API 33. Returns null when the extra is missing or not a
        // Playlist.
        return intent.getParcelableExtra("PLAYLIST", Playlist.class);
    }

    /**
     * Reads the {@code EDIT_PLAYLIST_TAG} extra as a list of {@code RensaTo}.
     */
    public static ArrayList<RensaTo> getEditPlaylistTagsExtra(Intent intent) {
        // Needs API 33. Returns null when the extra is absent.
        return intent.getParcelableArrayListExtra("EDIT_PLAYLIST_TAG", RensaTo.class);
    }

}
