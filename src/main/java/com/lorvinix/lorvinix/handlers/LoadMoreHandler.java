/*
 * Single callback invoked when a list asks for more items to load.
 */
package com.lorvinix.lorvinix.handlers;

public interface LoadMoreHandler
{
	public void onLoadMoreAsked();
}
