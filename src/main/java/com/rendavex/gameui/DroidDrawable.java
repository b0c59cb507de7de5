/*
 * Holds one shared drawable image, which stays null until load fetches it from resources.
 */
package com.rendavex.gameui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.rendavex.R;

public class DroidDrawable {

	public static Drawable image;
	
	public static void load(Context context)
	{
		image = context.getResources().getDrawable(R.drawable.droid);
	}
}
