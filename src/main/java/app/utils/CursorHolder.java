/*
 * Holds one mutable Cursor reference that callers can share and reassign.
 */
package app.utils;

import android.database.Cursor;

public final class CursorHolder
{
	public Cursor cursor;
}
