/*
 * Returns the BirthdayDisplayFormat passed under EDIT_BIRTHDAY_DISPLAY, using the class-typed
 * getSerializableExtra; null when the extra is absent.
 */
package app.callbacks;

import android.content.Intent;

import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat;

import java.io.Serializable;

public final class BirthdayIntentExtras {
  public static Serializable getBirthdayDisplayFormatExtra(Intent intent) {
    Class cls = BirthdayDisplayFormat.class;
    return intent.getSerializableExtra("EDIT_BIRTHDAY_DISPLAY", cls);
  }
}
