/*
 * Shows the given text as a short toast on the given context.
 */
package com.telveza.shmedana5v;

import android.content.Context;
import android.widget.Toast;

/**
 * Helpers shared by the app's screens.
 */
public class SketchwareUtil {
	
	public static void showMessage(Context _context, String _s) {
		Toast.makeText(_context, _s, Toast.LENGTH_SHORT).show();
	}
}
