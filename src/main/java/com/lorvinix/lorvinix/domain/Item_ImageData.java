/*
 * Holds one image's bitmap with an integer size and tag. Each setImageSize call also adds its size
 * to a class-wide running total, which getTitleSize returns.
 */
package com.lorvinix.lorvinix.domain;

import android.graphics.Bitmap;

public class Item_ImageData
{
	private int size;
	private int tag;
	private Bitmap imageBitmap;
	private static int totleSize = 0;

	public void setImageSize(int i)
	{
		this.size = i;
		totleSize += i;
	}

	public void setImageTag(int i_tag)
	{
		this.tag = i_tag;
	}

	public void setImageBitmap(Bitmap b)
	{
		this.imageBitmap = b;
	}

	public int getImageSize()
	{
		return size;
	}

	public int getImageTag()
	{
		return tag;
	}

	public Bitmap getImageBitmap()
	{
		return imageBitmap;
	}

	public int getTitleSize()
	{
		return totleSize;
	}

}
