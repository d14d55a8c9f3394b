/*
 * Builds each screen's view tree from its XML layout and resizes chosen child views to fit the
 * device. Every method that resizes reads the float "rateX" from the "UserData" SharedPreferences,
 * multiplies it by a fixed base size per view, truncates the result to int pixels and writes it
 * into that child's existing LayoutParams before returning the root view. The "rateX" value must
 * already be stored: when the key is missing, getFloat returns the default 0 and every resized
 * view gets width or height 0. viewHome also stores the mini player height in a static
 * AppConstants field. The methods share no other state and can be called in any order.
 */
package com.melleno.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.AppConstants;
import com.lorvinix.lorvinix.R;

public class LayoutSet {
	
	//ACCOUNT---------------------------------------------
	public static View viewAccount(Context mContext) {
		// "rateX" is read again for every view instead of once. The value is the same each time,
		// so caching it in a local variable would not change the result.
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    // With a null root, View.inflate drops the layout params set on the root element in XML.
	    // The children keep theirs because they sit inside their parent, so getLayoutParams()
	    // below returns a non-null object for each of them.
	    View v = View.inflate(mContext, R.layout.activity_account, null);
	    RelativeLayout layout_title = (RelativeLayout) v.findViewById(R.id.account_layout_title);
		ImageView imageview_title = (ImageView) v.findViewById(R.id.account_imageview_title);
	    LinearLayout laout_content = (LinearLayout) v.findViewById(R.id.account_layout_content);
	    TextView textview_content = (TextView) v.findViewById(R.id.account_textview_content);
	    LinearLayout layout_edit = (LinearLayout) v.findViewById(R.id.account_layout_edit);
	    LinearLayout layout_button = (LinearLayout) v.findViewById(R.id.account_layout_button);
	    Button button_sand = (Button) v.findViewById(R.id.account_button_register);
	    
		// Each size is base × rateX, cut to a whole pixel. With rateX 1.5, the title height is 100
		// × 1.5 = 150 px. The image height is 30 × 1.5 = 45 px.
		layout_title.getLayoutParams().height = (int) (mPrefs.getFloat("rateX", 0)*100);
		imageview_title.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*184);
		imageview_title.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*30);
		laout_content.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*580);
		laout_content.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*900);
		textview_content.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*250);
		// The layout params are changed in place without requestLayout(). This works because the
		// view is not yet attached, so its first layout pass will use these values.
		layout_button.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*250);
		layout_edit.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*400);
		// The button base width of 560 is 20 less than the 580 content width, so the button fits
		// inside the content column at any scale.
		button_sand.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*560);
		button_sand.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
	    return v;
	}

	//SINGUP---------------------------------------------
	public static View viewSingUp(Context mContext) {
		// Uses the same title, content and button base sizes as viewAccount and viewLogin, so
		// these screens line up when they replace one another.
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    View v = View.inflate(mContext, R.layout.activity_singup, null);
	    RelativeLayout layout_title = (RelativeLayout) v.findViewById(R.id.singup_layout_title);
	    LinearLayout laout_content = (LinearLayout) v.findViewById(R.id.singup_layout_content);
	    Button button_create = (Button) v.findViewById(R.id.singup_button_create);
	    Button button_tie = (Button) v.findViewById(R.id.singup_button_tie);
	    
		layout_title.getLayoutParams().height = (int) (mPrefs.getFloat("rateX", 0)*100);
		laout_content.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*580);
		laout_content.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*900);
		// Both buttons share the base size 560 × 90, so they stay the same size as each other at
		// every rate.
		button_create.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*560);
		button_create.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
		button_tie.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*560);
		button_tie.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
		
	    return v;
	}
	
	//MINI-PLAYER-CONTENT---------------------------------------------
	public static View viewContent(Context mContext) {
		// Sizes the expanded player panel, which has a square artwork image, time labels and a row
		// of control icons.
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    View v = View.inflate(mContext, R.layout.view_playlist_slidingdrawer_content, null);
		ImageView imageview_content = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview);
		TextView textview_playing = (TextView) v.findViewById(R.id.playlist_slidingdrawer_textview_playing);
		TextView textview_totle = (TextView) v.findViewById(R.id.playlist_slidingdrawer_textview_totle);
		ImageView imageview_repeat = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_repeat);
		ImageView imageview_previous = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_previous);
		ImageView imageview_play = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_play);
		ImageView imageview_next = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_next);
		ImageView imageview_like = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_like);
		RelativeLayout layout_playlist = (RelativeLayout) v.findViewById(R.id.playlist_slidingdrawer_content_layout_playlist);
		ImageView imageview_playlist = (ImageView) v.findViewById(R.id.playlist_slidingdrawer_content_imageview_playlist);
	    
		// Only the widths of the two time labels are set, so their heights stay as defined in the
		// XML layout.
		textview_playing.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*120);
		textview_totle.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*120);
		// The artwork is square at base 640 × 640. With rateX 1.125 it becomes 720 × 720 px.
		imageview_content.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*640);
		imageview_content.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*640);
		// Each icon keeps its own base aspect ratio. Truncation can shift that ratio by up to one
		// pixel: at rateX 1.125, repeat becomes 38 × 33 px, where the exact values are 38.25 ×
		// 33.75.
		imageview_repeat.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*34);
		imageview_repeat.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*30);
		imageview_previous.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*48);
		imageview_previous.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*28);
		imageview_play.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*58);
		imageview_play.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*58);
		imageview_next.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*48);
        imageview_next.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*28);
        imageview_like.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*38);
        imageview_like.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*32);
        // The playlist button area is a 100 × 100 base square, with a 32 × 32 icon inside it.
        layout_playlist.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*100);
        layout_playlist.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
        imageview_playlist.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*32);
        imageview_playlist.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*32);
        
	    return v;
	}
	
	//MINI-PLAYER-HANDLE---------------------------------------------
	public static View viewHandle(Context mContext) {
	    // Sizes the collapsed mini player bar: cover art, play toggle and up-arrow, each in a
	    // 100-unit square area.
	    SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    View v = View.inflate(mContext, R.layout.mini_player, null);
		// The cover art is a Fresco SimpleDraweeView, but it is sized through its layout params
		// the same way as the plain views.
		SimpleDraweeView imageview_handle = (SimpleDraweeView) v.findViewById(R.id.mini_player_coverart_image);
		RelativeLayout layout_ctrl = (RelativeLayout) v.findViewById(R.id.mini_player_context);
		ImageView imageview_ctrl = (ImageView) v.findViewById(R.id.mini_player_playback_toggle);
		RelativeLayout layout_arrow = (RelativeLayout) v.findViewById(R.id.mini_player_up_context);
		ImageView imageview_arrow = (ImageView) v.findViewById(R.id.mini_player_up_image);
		
		// The 100 × 100 base here matches the 100-unit handle height that viewHome sets, so the
		// cover art fills the bar's height.
		imageview_handle.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*100);
		imageview_handle.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
		layout_ctrl.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*100);
		layout_ctrl.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
		// The play toggle icon is 38 × 36 base, centred (or positioned by XML) inside its 100 ×
		// 100 control area.
		imageview_ctrl.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*38);
		imageview_ctrl.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*36);
		layout_arrow.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*100);
		layout_arrow.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
		imageview_arrow.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*32);
		imageview_arrow.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*18);
	    
	    return v;
	}
	
	//MENU---------------------------------------------
	public static View viewMenu(Context mContext){
		// Sizes the menu's logout row and user icon. It then makes the search field's text white.
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		View v = View.inflate(mContext, R.layout.menu_home, null);
		RelativeLayout layout_logout = (RelativeLayout) v.findViewById(R.id.menu_home_layout_logout);
		LinearLayout layout_imglogout = (LinearLayout) v.findViewById(R.id.menu_home_layout_imglogout);
	    Button button_login = (Button) v.findViewById(R.id.menu_home_button_imglogin);
	    ImageView imageview_logout = (ImageView) v.findViewById(R.id.menu_home_imageview_logout);
	    ImageView imageview_user = (ImageView) v.findViewById(R.id.menu_home_imageview_usericon);
	    
	    // The logout row height is 90 base units, and the 80-unit icon container sits inside it.
	    layout_logout.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
	    layout_imglogout.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*80);
	    layout_imglogout.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*80);
	    button_login.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*80);
	    imageview_logout.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*40);
	    imageview_logout.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*32);
	    imageview_user.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*80);
	    imageview_user.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*80);
	    
	    // The search view is not resized; it is only used to reach its inner text field.
	    SearchView searchview = (SearchView) v.findViewById(R.id.menu_home_shearchview);
	    
	    // The SearchView's text field has the platform id "android:id/search_src_text" and no
	    // public R constant. Its numeric id is looked up by name at run time.
	    int id = searchview.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
	    TextView textView = (TextView) searchview.findViewById(id);
	    // Sets white text on the inner field, which has no SearchView setter for this.
	    textView.setTextColor(Color.WHITE);
	    
	    return v;
	}
	
	//HOME-MASTER---------------------------------------------
	public static View fragmentMaster(Context mContext,ViewGroup container) {
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		// Inflating with the container and false builds the root's layout params for that parent
		// without adding the view to it. The caller is left to attach the returned view.
		View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_master, container, false);
		LinearLayout layout_button = (LinearLayout) v.findViewById(R.id.home_layout_button_state);
		ImageView imageview_card = (ImageView) v.findViewById(R.id.home_imageview_cardcell);
		ImageView imageview_list = (ImageView) v.findViewById(R.id.home_imageview_list);
	    
		// The state button strip is 600 × 60 base. The card and list icons share the base size 34
		// × 26, so they stay the same size when toggled.
		layout_button.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*600);
		layout_button.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*60);
		imageview_card.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*34);
		imageview_card.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*26);
		imageview_list.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*34);
		imageview_list.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*26);
	    return v;
	}
	
	//HOME-DETAIL---------------------------------------------
	public static View fragmentDetail(Context mContext,ViewGroup container) {
		mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		// No view in this layout is resized. Its sizes come only from the XML layout.
		View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail, container, false);
		
	    return v;
	}
	
	//HOME---------------------------------------------
	public static View viewHome(Context mContext) {
	    // Sizes the home title bar, the menu selector and the share button. It also sets the
	    // height of the mini player handle.
	    SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    View v = View.inflate(mContext, R.layout.activity_home, null);
		ImageView imageview_title = (ImageView) v.findViewById(R.id.home_imageview_title);
		ImageView imageview_menu = (ImageView) v.findViewById(R.id.home_imageivew_select);
		RelativeLayout layout_title = (RelativeLayout) v.findViewById(R.id.home_layout_title);
		LinearLayout layout_select = (LinearLayout) v.findViewById(R.id.home_layout_select);
		RelativeLayout layout_handle = (RelativeLayout) v.findViewById(R.id.home_slidingdrawer_handle);
		
		// The title height of 100 base units matches the title bars in viewAccount and viewLogin.
		layout_title.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
		layout_select.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*100);
		layout_select.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*100);
		imageview_title.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*184);
		imageview_title.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*30);
		imageview_menu.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*40);
		imageview_menu.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*26);
	    
		// The mini player height is stored in a static field, so the same pixel value is held
		// outside this method after viewHome has run.
		AppConstants.mini_player_height = (int)(mPrefs.getFloat("rateX", 0)*100);
		// The handle height reuses that stored value, so it always equals
		// AppConstants.mini_player_height as set on the line above.
		layout_handle.getLayoutParams().height = AppConstants.mini_player_height;
		
		Button shareButton = (Button) v.findViewById(R.id.home_button_share);
		// The share button is a 48 × 48 base square.
		shareButton.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0) * 48);
		shareButton.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0) * 48);
	    
		return v;
	}
	
	//LOGIN---------------------------------------------
	public static View viewLogin(Context mContext) {
		// Sizes the login screen with the same title, content and button bases as viewAccount and
		// viewSingUp.
		SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	    View v = View.inflate(mContext, R.layout.activity_login, null);
	    RelativeLayout layout_title = (RelativeLayout) v.findViewById(R.id.login_layout_title);
		ImageView imageview_title = (ImageView) v.findViewById(R.id.login_imageview_title);
	    LinearLayout laout_content = (LinearLayout) v.findViewById(R.id.login_layout_content);
	    Button button_signin = (Button) v.findViewById(R.id.login_button_signin);
	    Button button_facebook = (Button) v.findViewById(R.id.login_button_sns);
	    
	    layout_title.getLayoutParams().height = (int) (mPrefs.getFloat("rateX", 0)*100);
	    imageview_title.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*184);
	    imageview_title.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*30);
	    laout_content.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*580);
		laout_content.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*900);
		button_signin.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*560);
		button_signin.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
		// The second button matches the sign-in button's 560 × 90 base, so both keep equal size.
		button_facebook.getLayoutParams().width = (int)(mPrefs.getFloat("rateX", 0)*560);
		button_facebook.getLayoutParams().height = (int)(mPrefs.getFloat("rateX", 0)*90);
		
	    return v;
	}

	//MAIN---------------------------------------------
	public static View viewMain(Context mContext) {
	    // Inflates the layout without any scaling and without reading "rateX". Its sizes come only
	    // from the XML layout.
	    View v = View.inflate(mContext, R.layout.activity_main, null);
		
	    return v;
	}
}
