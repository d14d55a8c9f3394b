/*
 * Keyboard action handler for the username edit screen. The Go action or an Enter key event
 * submits the current text with the activity's SNS info, but only while the submit button is
 * enabled. It returns false on every path, so the event is never marked as consumed.
 */
package app.callbacks2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity;

public final class SNSEditUsernameEditorActionListener implements TextView.OnEditorActionListener {
   public final SNSEditUsernameActivity activity;

   public SNSEditUsernameEditorActionListener(SNSEditUsernameActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      SNSEditUsernameActivity activity = this.activity;
      // Besides the Go action, only the Enter key submits.
      if (actionId != EditorInfo.IME_ACTION_GO) {
         int marker = SNSEditUsernameActivity.initMarker;
         // A null event means the action arrived without a key event, so any action other than Go
         // is ignored.
         if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
            return false;
         }
      }

      if (activity.submitButton.isEnabled()) {
         activity.submitUsername(activity.getUsernameEditText().getText().toString(), activity.getSnsInfo());
      }

      return false;
   }
}
