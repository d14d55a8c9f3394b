/*
 * Shows the signup screen and hands the user on to SNSAccountOperationActivity in one of two
 * modes. onCreate builds the view from LayoutSet.viewSingUp and then wires the two buttons. Each
 * button forwards the incoming extras plus a "flag" of "create" or "tie". When that screen returns
 * RESULT_OK, this activity passes RESULT_OK up to its own caller and closes. onStart and onStop
 * report the activity to EasyTracker.
 */
package com.lorvinix.lorvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.melleno.util.LayoutSet;

public class SignupActivity extends Activity{
	/**
	 * Extras of the launching intent, copied into every intent sent to
	 * SNSAccountOperationActivity.
	 */
	private Bundle mBundle;
	private Activity mActivity;

	/**
	 * Both buttons use this one request code, so onActivityResult handles "create" and "tie" the
	 * same way.
	 */
	private final int LOGIN = 0;
	
	private View view;
	private String TAG = getClass().getSimpleName();

	@Override
	public void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		mBundle = intent.getExtras();
		
		// Must run before viewSingUp, which receives mActivity and would otherwise get null.
		init();
		view = LayoutSet.viewSingUp(mActivity);

		setContentView(view);
		// Runs after setContentView because the buttons are looked up inside view.
		initListener();
	}
	
	private void initListener() {
		Button button_create = (Button)view.findViewById(R.id.singup_button_create);
		button_create.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity, SNSAccountOperationActivity.class);
				intent.putExtra("flag", "create");
				intent.putExtras(mBundle);
				startActivityForResult(intent, LOGIN);
				overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
			}
			
		});

		Button button_tie = (Button)view.findViewById(R.id.singup_button_tie);
		button_tie.setOnClickListener(new View.OnClickListener(){

			public void onClick(View arg0) {
				Intent intent = new Intent(mActivity, SNSAccountOperationActivity.class);
				intent.putExtra("flag", "tie");
				intent.putExtras(mBundle);
				startActivityForResult(intent, LOGIN);
				overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
			}
			
		});
	}
	
	private void init(){
		mActivity = this;
	}
	
	@Override
	public boolean onKeyDown(int keyCode ,KeyEvent event){
		boolean result = true;
		
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			mActivity.finish();
			overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			break;
			
		default :
			result = super.onKeyDown(keyCode, event);
			break;
		}
		
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG,"onActivityResult");
		// Any other result code leaves this screen open so the user can choose again.
		if(resultCode == RESULT_OK){
			Log.d(TAG,"RESULT_OK");
			switch(requestCode){

			case LOGIN:
				Log.d(TAG,"LOGIN");
				// The result is set before finish() so that the caller receives RESULT_OK.
				mActivity.setResult(RESULT_OK);
				mActivity.finish();
				break;

			}
		}
	}
	

}
