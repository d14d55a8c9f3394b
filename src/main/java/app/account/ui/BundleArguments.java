/*
 * Reads typed Parcelable extras from a Bundle: a User under "USER" and InvitationLinks under
 * "KEY_INVITE_LINK", each returned as Object.
 */
package app.account.ui;

import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.InvitationLinks;
import com.lorvinix.lorvinix.model.domain.User;

public final class BundleArguments {
   public static Object getUser(Bundle bundle) {
      return bundle.getParcelable("USER", User.class);
   }

   public static Object getInviteLink(Bundle bundle) {
      return bundle.getParcelable("KEY_INVITE_LINK", InvitationLinks.class);
   }
}
