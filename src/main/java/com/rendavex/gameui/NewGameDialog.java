/*
 * Supplies the new-game layout to the base dialog and wires its two buttons, each to a listener
 * that dismisses the dialog and starts a game with its own rule value.
 */
package com.rendavex.gameui;

import android.app.Dialog;
import android.widget.Button;

import com.hs.dialog.BaseDialog;
import com.rendavex.R;

public class NewGameDialog extends BaseDialog {

	@Override
	protected int getLayoutId() {
		return R.layout.newgame_dialog;
	}
	
	@Override
	protected void setupButtons(Dialog dialog) {
		
		// The base class's button setup runs before these two are wired.
		super.setupButtons(dialog);
		
		Button btn = (Button) dialog.findViewById(R.id.btn_std);
		btn.setOnClickListener(new StandardRulesClickListener(this));
		btn.setText(R.string.standard_rules);
		
		btn = (Button) dialog.findViewById(R.id.btn_horse);
		btn.setOnClickListener(new KnightRulesClickListener(this));		
		btn.setText(R.string.knight_rules);
				
	}
	
	
}
