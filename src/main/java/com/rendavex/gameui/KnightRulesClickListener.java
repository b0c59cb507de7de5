/*
 * A click on the knight-rules button dismisses the new-game dialog, then starts the game activity
 * with the rule extra set to 1.
 */
package com.rendavex.gameui;

import android.content.Intent;
import android.view.View;

import com.rendavex.GameActivity;

class KnightRulesClickListener implements android.view.View.OnClickListener
{

	NewGameDialog dialog;
	
	KnightRulesClickListener(NewGameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		
		Intent i = new Intent(dialog.getActivity(), GameActivity.class);
		i.putExtra("rule", 1);
		dialog.getActivity().startActivity(i);
		
	}
	
	
}
