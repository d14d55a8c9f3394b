/*
 * Backs a ListView of the two personal menu entries, from string resources. The row at index
 * select shows a flag view, and sizes are scaled by the "rateX" preference.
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

public class MenuPersonalAdapter extends BaseAdapter{
	private Context mContext;
	private String[] mItems;
	private SharedPreferences mPrefs;
	/**
	 * -1 matches no position, so no row is flagged until setSelect is called.
	 */
	private int select = -1;
	
	public MenuPersonalAdapter(Context context){
		mContext = context;
		mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
		
		String menuMyLikes = mContext.getResources().getString(R.string.menu_my_likes);
		String menuMyPlaylists =  mContext.getResources().getString(R.string.menu_my_playlists);
		
		mItems = new String[]{menuMyLikes, menuMyPlaylists};
	}

	/**
	 * Does not notify the ListView, so the flag changes only when rows are redrawn.
	 */
	public void setSelect(int select){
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
		
		// Sizes apply only to newly inflated rows; with rateX 0.5 a row is 44 high and the flag 5
		// wide.
		if(converView == null){
			converView = View.inflate(mContext, R.layout.adapter_menu_home_listview_myselect, null);

			LinearLayout layout = (LinearLayout) converView.findViewById(R.id.adapter_menu_home_listview_myselect_layout);
			layout.getLayoutParams().height = (int) (88 * mPrefs.getFloat("rateX", 0));

	        View viewFlag = converView.findViewById(R.id.adapter_menu_home_listview_myselect_view);
	        viewFlag.getLayoutParams().width = (int) (10 * mPrefs.getFloat("rateX", 0));
		}

		// Looked up again because recycled rows skip the block above.
		View viewFlag = converView.findViewById(R.id.adapter_menu_home_listview_myselect_view);
		if(select == position){
			viewFlag.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE keeps the flag's space, so the labels stay aligned in every row.
			viewFlag.setVisibility(View.INVISIBLE);
		}
		
		TextView textview = (TextView)converView.findViewById(R.id.adapter_menu_home_listview_myselect_textview);
		textview.setText(mItems[position]);
		
		return converView;
	}

}
