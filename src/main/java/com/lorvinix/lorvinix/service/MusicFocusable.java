package com.lorvinix.lorvinix.service;

public interface MusicFocusable
{
	/** Signals that audio focus was gained. */
	public void onGainedAudioFocus();

	/**
	 * canDuck is true only for a transient loss that allows ducking.
	 */
	public void onLostAudioFocus(boolean canDuck);
}
