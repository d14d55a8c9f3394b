/*
 * Reads typed Parcelable extras by key: a Playlist from an Intent and InvitationLinks from a
 * Bundle. The class-checked overloads used here need API level 33.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.InvitationLinks;
import com.lorvinix.lorvinix.model.domain.Playlist;

public final class ParcelableExtras {

    public static Object getEditDetailPlaylist(Intent data){
        return data.getParcelableExtra("EDIT_DETAIL", Playlist.class);
    }

    public static Object getInvitationLinks(Bundle arguments){
        return arguments.getParcelable("INVITATION_LINK", InvitationLinks.class);
    }

}
