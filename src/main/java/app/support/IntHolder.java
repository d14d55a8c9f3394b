/*
 * Mutable holder for a single int that several pieces of code can share and update.
 */
package app.support;

public final class IntHolder {

	public int value;
}
