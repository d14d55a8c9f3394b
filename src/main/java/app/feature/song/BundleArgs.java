/*
 * Reads typed Parcelable values from bundles, a User under "user_id" and InvitationLinks under
 * "KEY_NEW_INVITE_LINK", using the class-typed getParcelable overload from API 33.
 */
package app.feature.song;

import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.InvitationLinks;
import com.lorvinix.lorvinix.model.domain.User;

public final class BundleArgs {
    public static Object getUserIdArg(Bundle args) {
        return args.getParcelable("user_id", User.class);
    }

    public static Object getInviteLinksArg(Bundle state) {
        return state.getParcelable("KEY_NEW_INVITE_LINK", InvitationLinks.class);
    }
}
