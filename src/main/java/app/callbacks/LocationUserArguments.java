/*
 * Reads the Location stored under KEY_LOCATION and the User under KEY_USER from a Bundle, using
 * the class-typed getParcelable; a missing key yields null.
 */
package app.callbacks;

import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.Location;
import com.lorvinix.lorvinix.model.domain.User;

public final class LocationUserArguments {
  public static Object getLocationArgument(Bundle bundle) {
    Class cls = Location.class;
    return bundle.getParcelable("KEY_LOCATION", cls);
  }

  public static Object getUserArgument(Bundle bundle) {
    Class cls = User.class;
    return bundle.getParcelable("KEY_USER", cls);
  }
}
