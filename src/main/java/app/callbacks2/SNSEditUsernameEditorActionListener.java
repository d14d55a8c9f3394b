package app.callbacks2;

import android.view.KeyEvent;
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
      // 2 is IME_ACTION_GO; otherwise only the Enter key (66) submits.
      if (actionId != 2) {
         int marker = SNSEditUsernameActivity.initMarker;
         if (event == null || event.getKeyCode() != 66) {
            return false;
         }
      }

      // A disabled submit button blocks submission from the keyboard as well.
      if (activity.submitButton.isEnabled()) {
         activity.submitUsername(activity.getUsernameEditText().getText().toString(), activity.getSnsInfo());
      }

      // Always false, so the event is never consumed and default editor handling still runs.
      return false;
   }
}
