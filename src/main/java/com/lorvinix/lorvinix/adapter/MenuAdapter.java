/*
 * Backs a ListView of four fixed menu entries taken from string resources. The entry whose index
 * equals select shows a flag view. Row height and flag width are scaled by "rateX" from the
 * "UserData" preferences.
 */
package com.lorvinix.lorvinix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.lorvinix.R;

public class MenuAdapter extends BaseAdapter{
	private Context mContext;
	private String[] mItems;
	private SharedPreferences mPrefs;
	/**
	 * Starts at 0, so the first entry is flagged until setSelect is called.
	 */
	private int select;

	public MenuAdapter(Context context){
		mContext = context;
		mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		
		String menuFeed = mContext.getResources().getString(R.string.menu_feed);
		String menuHotList = mContext.getResources().getString(R.string.menu_hotlist);
		String menuFeaturedPlaylists = mContext.getResources().getString(R.string.menu_featured_playlists);
	    String menuSod = mContext.getResources().getString(R.string.menu_sod);
	    
		mItems = new String[]{menuFeed, menuHotList,menuFeaturedPlaylists,menuSod};
	}
	
	/**
	 * Does not notify the ListView, so the flag moves only when rows are next redrawn.
	 */
	public void setSelect(int select) {
		this.select = select;
	}

	@Override
	public int getCount() {
		return mItems.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {

		// Scaling happens only on a fresh inflate; with rateX 0.5 a row is 44 high and the flag 5
		// wide.
		if(converView == null){
			converView = View.inflate(mContext, R.layout.adapter_menu_home_listview_select, null);

			LinearLayout layout = (LinearLayout) converView.findViewById(R.id.adapter_menu_home_listview_select_layout);
			layout.getLayoutParams().height = (int) (88 * mPrefs.getFloat("rateX", 0));

	        View viewFlag = converView.findViewById(R.id.adapter_menu_home_listview_select_view);
	        viewFlag.getLayoutParams().width = (int) (10 * mPrefs.getFloat("rateX", 0));
		}

		// Looked up again because a recycled row skips the block above.
		View viewFlag = converView.findViewById(R.id.adapter_menu_home_listview_select_view);
		if(select == position){
			viewFlag.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE rather than GONE keeps the flag's width, so the text stays aligned in
			// every row.
			viewFlag.setVisibility(View.INVISIBLE);
		}
		
		TextView textview = (TextView)converView.findViewById(R.id.adapter_menu_home_listview_select_textview);
		textview.setText(mItems[position]);
		return converView;
	}
	
	
}
