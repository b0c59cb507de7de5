/*
 * Handles the game-over dialog's submit button: it reads the typed name, shows a short toast
 * asking for a name when it is empty, and otherwise saves the name and asks the activity to submit
 * the score under it.
 */
package com.rendavex.gameui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rendavex.R;

class SubmitClickListener implements View.OnClickListener {

    final GameOverDialog dialog;
    final Dialog dialogView;

    // constructor
    SubmitClickListener(GameOverDialog dialog, Dialog dialogView) {
        this.dialog = dialog;
        this.dialogView = dialogView;
    }

    // submit scores
    @Override
    public void onClick(View view) {
        EditText nick = (EditText) dialogView.findViewById(R.id.go_name);
        String name = nick.getText().toString();

        // don't allow empty names, or null ones!
        if (name == null || name.equals("")) {
            Toast.makeText(dialog.getActivity(), R.string.insert_name,
                    Toast.LENGTH_SHORT).show();
        } else {
            // store name and submit score
            
            // store in shared preferences
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(dialog.activity);
            // The name is saved under the same preference key that the game-over dialog reads to
            // prefill its name field, so the next game shows it.
            prefs.edit()
                .putString("hs_name", name)
                .commit();

            // perform the submission
            dialog.activity.submitScore(name);
        }
    }
    
}
