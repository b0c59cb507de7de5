package com.rendavex.gameui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.ui.WindowSetup;
import com.rendavex.GameActivity;
import com.rendavex.R;
import com.rendavex.engine.Game;

import java.util.Timer;

public class GameOverDialog extends DialogFragment {

    // fragment tag
    private static String TAG = "gameoverdialog";
    
    // score label
    TextView scoreView;

    // number of ticks in the score ticking
    int tickCount;

    // game object
    Game game;

    // game activity
    GameActivity activity;

    // dismisses this dialog
    public static void dismissIfShowing(FragmentManager manager) {
        // Both methods look the dialog up by TAG, so at most one game-over dialog is shown at a
        // time.
        GameOverDialog instance = (GameOverDialog) manager.findFragmentByTag(TAG);
        if (instance != null)
        	instance.dismiss();
    }

    // shows the dialog
    public static void showGameOver(FragmentManager manager, GameActivity activity, Game game) {
        if (manager.findFragmentByTag(TAG) == null) {
            GameOverDialog dialog = new GameOverDialog();
            // The activity and game are set as fields, not arguments; a recreated dialog takes
            // them from its new activity in onCreateDialog.
            dialog.activity = activity;
            dialog.game = game;
            dialog.show(manager, TAG);
        }
    }

    // advances the score at the time
    protected boolean advanceScore() {
        if (tickCount < game.getMoveCount()) {
            activity.runOnUiThread(new ScoreUpdater(this));
            tickCount++;
            return true;
        }
        return false;
    }

    // cancel
    @Override
    public void onCancel(DialogInterface dialog) {
        EditText nick = (EditText) getDialog().findViewById(R.id.go_name);
        String name = nick.getText().toString();
        if (name != null && name.equals(""))
            return;
    }

    // creates the dialog once shown
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // a dialog the system recreates (after a rotation, say) has neither field set
        if (activity == null) {
            activity = (GameActivity) getActivity();
            game = activity.game;
        }

        Dialog dialog = new Dialog(getActivity(), R.style.Theme_CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        
        // we inflate our layout
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        
        // add top level parent view
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.gameover_dialog, null);
        dialog.setContentView(root);

        // styling
        WindowSetup.styleViewGroup(root);

        // undo button
        Button undoButton = (Button) dialog.findViewById(R.id.btn_go_undo);
        undoButton.setOnClickListener(new UndoClickListener(this));

        // time string insert
        TextView timeView = (TextView) dialog.findViewById(R.id.go_time);
        String timeString = game.getTimeText();
        timeView.setText(timeString);

        // average moves per second. the int cast truncates the value to one
        // decimal place
        TextView avgView = (TextView) dialog.findViewById(R.id.go_avg);
        // The result is truncated to one decimal. For example, 37 moves in 60 s gives 0.616 × 10 =
        // 6.16, which becomes 6 and then 0.6.
        float avgPerSecond = (int) (game.getMoveCount() * 1f / game.getElapsed()*10) / 10f;
        avgView.setText(avgPerSecond + "");

        // user name insert. fetch user's nickname via the shared preferences
        String nick = PreferenceManager.getDefaultSharedPreferences(activity).getString("hs_name", "");
        EditText nickView = (EditText) dialog.findViewById(R.id.go_name);
        nickView.setText(nick);

        // score label
        scoreView = (TextView) dialog.findViewById(R.id.go_score);

        tickCount = 0;
        Timer timer = new Timer();
        // After 200 ms the score counts up every 15 ms. For example, 50 moves finish in about 950
        // ms.
        timer.schedule(new ScoreTickTask(this), 200, 15);

        // submit button
        Button okButton = (Button) dialog
            .findViewById(R.id.btn_go_submit);

        // submit button callback
        okButton.setOnClickListener(new SubmitClickListener(this, dialog));
        
        return dialog;
    }

}
