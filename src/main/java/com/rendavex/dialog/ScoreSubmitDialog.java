/*
 * Subclasses the score submitter to restyle its dialog: both buttons and the title view get the
 * shared window styling, while configuring is left to the base class.
 */
package com.rendavex.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.hs.ScoreSubmitter;
import com.hs.score.api.model.ScoreResult;
import com.hs.ui.WindowSetup;
import com.rendavex.R;

public class ScoreSubmitDialog extends ScoreSubmitter {

	@Override
	protected void setupButtons(Dialog dialog) {
		// The dialog's layout must hold these ids as buttons, since each lookup is cast to Button.
		WindowSetup.styleButton((Button) dialog.findViewById(R.id.btn_s_submit));
		WindowSetup.styleButton((Button) dialog.findViewById(R.id.btn_s_cancel));	
		
		TextView header = (TextView) dialog.findViewById(R.id.go_title);
				
		WindowSetup.styleTextView(header);

	}

	@Override
	public void configure(ScoreResult result) {	
		super.configure(result);
	}

}
