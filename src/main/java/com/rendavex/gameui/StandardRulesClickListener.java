/*
 * A click on the standard-rules button dismisses the new-game dialog and starts the game activity
 * with the rule extra set to 0.
 */
package com.rendavex.gameui;

import android.content.Intent;
import android.view.View;

import com.rendavex.GameActivity;

class StandardRulesClickListener implements android.view.View.OnClickListener
{

	NewGameDialog dialog;
	
	StandardRulesClickListener(NewGameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		
		Intent i = new Intent(dialog.getActivity(), GameActivity.class);
		i.putExtra("rule", 0);
		dialog.getActivity().startActivity(i);
		
	}
	
	
}
