/*
 * Receives play, like and row taps for a ListItem; play also gets the index.
 */
package com.lorvinix.lorvinix.handlers;

import com.lorvinix.lorvinix.domain.ListItem;

public interface ListItemActionListener
{
	public void onPlayTapped(ListItem item, int index);

	public void onLikeTapped(ListItem item);

	public void onItemTapped(ListItem item);
}
