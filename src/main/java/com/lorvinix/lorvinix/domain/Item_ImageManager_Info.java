/*
 * Bundles the settings for one image request: a view id and URL, four padding values, flags, a
 * resize factor, a format code, and references to a list adapter, an expandable list adapter, a
 * dialog, a view and a bitmap. It has no logic, since every member is a plain getter or setter
 * pair. Whoever fills an instance must set the fields a consumer needs. Unset fields keep Java
 * defaults: 0, false, 0f or null.
 */
package com.lorvinix.lorvinix.domain;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;

/*
 * @category:base Manager Setting : info
 */
public class Item_ImageManager_Info
{
	private int imageview_id;
	private String image_url;

	private int padding_right;
	private int padding_left;
	private int padding_top;
	private int padding_button;

	private boolean is_background;
	private boolean image_of_view;
	/**
	 * Stored as given with no range check, so it reads 0f until setRe_size is called.
	 */
	private float re_size;
	private int image_format;

	/**
	 * These fields hold references to the adapters, dialog and view, so a filled instance keeps
	 * those objects reachable for as long as the instance itself is referenced.
	 */
	private BaseAdapter list_adapter;
	private BaseExpandableListAdapter ex_adapger;
	private Dialog dialog_request;
	private View view_request;

	/**
	 * setBitMap stores the caller's reference directly rather than a copy.
	 */
	private Bitmap bitMap;

	/**
	 * Defaults to false until setClear_src is called; the setter's parameter name differs from the
	 * field but assigns it directly.
	 */
	private boolean clear_src;

	public boolean isClear_src()
	{
		return clear_src;
	}

	public void setClear_src(boolean cleanSrc)
	{
		this.clear_src = cleanSrc;
	}

	public View getView_request()
	{
		return view_request;
	}

	public void setView_request(View view_request)
	{
		this.view_request = view_request;
	}

	public Dialog getDialog_request()
	{
		return dialog_request;
	}

	public void setDialog_request(Dialog dialog_request)
	{
		this.dialog_request = dialog_request;
	}

	public BaseAdapter getList_adapter()
	{
		return list_adapter;
	}

	public void setList_adapter(BaseAdapter g_list_adapter)
	{
		this.list_adapter = g_list_adapter;
	}

	public BaseExpandableListAdapter getEx_adapger()
	{
		return ex_adapger;
	}

	public void setEx_adapger(BaseExpandableListAdapter ex_adapger)
	{
		this.ex_adapger = ex_adapger;
	}

	public int getImageview_id()
	{
		return imageview_id;
	}

	public void setImageview_id(int imageview_id)
	{
		this.imageview_id = imageview_id;
	}

	public String getImage_url()
	{
		return image_url;
	}

	public void setImage_url(String image_url)
	{
		this.image_url = image_url;
	}

	public int getPadding_right()
	{
		return padding_right;
	}

	public void setPadding_right(int padding_right)
	{
		this.padding_right = padding_right;
	}

	public int getPadding_left()
	{
		return padding_left;
	}

	public void setPadding_left(int padding_left)
	{
		this.padding_left = padding_left;
	}

	public int getPadding_top()
	{
		return padding_top;
	}

	public void setPadding_top(int padding_top)
	{
		this.padding_top = padding_top;
	}

	public int getPadding_button()
	{
		return padding_button;
	}

	public void setPadding_button(int padding_button)
	{
		this.padding_button = padding_button;
	}

	public boolean isIs_background()
	{
		return is_background;
	}

	public void setIs_background(boolean is_background)
	{
		this.is_background = is_background;
	}

	public float getRe_size()
	{
		return re_size;
	}

	public void setRe_size(float re_size)
	{
		this.re_size = re_size;
	}

	public int getImage_format()
	{
		return image_format;
	}

	public void setImage_format(int image_format)
	{
		this.image_format = image_format;
	}

	public boolean isImage_of_view()
	{
		return image_of_view;
	}

	public void setImage_of_view(boolean image_of_view)
	{
		this.image_of_view = image_of_view;
	}

	public Bitmap getBitMap()
	{
		return bitMap;
	}

	public void setBitMap(Bitmap bitMap)
	{
		this.bitMap = bitMap;
	}

}
