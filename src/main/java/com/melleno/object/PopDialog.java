/*
 * Builds a full-screen PopupWindow holding a message and up to two buttons, with sizes scaled by
 * the "rateX" factor stored in the "UserData" preferences. run inflates the layout, sizes and
 * fills the views, and returns the window without showing it. The window is also kept in the
 * static popupWindow so that stop can dismiss it. Calling run again replaces that reference, so
 * stop only reaches the most recent dialog.
 */
package com.melleno.object;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.lorvinix.R;

public class PopDialog{
		private static PopupWindow popupWindow = null;

		public static PopupWindow run(Activity activity, String title, String left_button, View.OnClickListener leftListener, String rigth_button, View.OnClickListener rightListener){			
			
			SharedPreferences mPrefs = activity.getSharedPreferences("UserData", 0);
			
			View popView = View.inflate(activity, R.layout.pop_dialog, null);
			popupWindow= new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			
			RelativeLayout layout = (RelativeLayout) popView.findViewById(R.id.dialog_layout);
			// Each size is a base number times rateX. For example, with rateX 1.5 the panel is 870
			// by 675 px. If rateX was never saved, the default 0 gives zero sizes.
			layout.getLayoutParams().width = (int)(580 * mPrefs.getFloat("rateX", 0));
			layout.getLayoutParams().height = (int)(450 * mPrefs.getFloat("rateX", 0));
			
			ImageView imageview_logo = (ImageView) popView.findViewById(R.id.dialog_imageview_logo);
			imageview_logo.getLayoutParams().width = (int)(184 * mPrefs.getFloat("rateX", 0));
			imageview_logo.getLayoutParams().height = (int)(30 * mPrefs.getFloat("rateX", 0));
			
			Button button_cancel = (Button) popView.findViewById(R.id.dialog_button_cancel);
			// A null or empty label hides the button with GONE and leaves its listener unset. The
			// right button follows the same rule.
			if(left_button != null && !"".equals(left_button)){
				button_cancel.getLayoutParams().width = (int)(250 * mPrefs.getFloat("rateX", 0));
				button_cancel.getLayoutParams().height =(int)(90 * mPrefs.getFloat("rateX", 0));
				button_cancel.setText(left_button);
				button_cancel.setOnClickListener(leftListener);
			}else{
				button_cancel.setVisibility(View.GONE);
			}
			
			Button button_check = (Button) popView.findViewById(R.id.dialog_button_check);
			if(rigth_button != null && !"".equals(rigth_button)){
				button_check.getLayoutParams().width = (int)(250 * mPrefs.getFloat("rateX", 0));
				button_check.getLayoutParams().height =(int)(90 * mPrefs.getFloat("rateX", 0));
				button_check.setText(rigth_button);
				button_check.setOnClickListener(rightListener);
			}else{
				button_check.setVisibility(View.GONE);
			}
			
			TextView textview = (TextView) popView.findViewById(R.id.dialog_textview_content);
			textview.setText(title);
			
			// Being focusable lets the window take key input while shown, and outside touches are
			// not delivered to it.
			popupWindow.setTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);

			return popupWindow;
		}
		
		public static void stop(){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}
}
