/*
 * Runnable that shows a cancelable warning that a tournament is already won. It offers Close,
 * which only dismisses, and Start Tournament, which passes control to WonTournamentStartListener.
 */
package com.meltaro.allanimeheros.gameLow;

import android.app.AlertDialog;
import android.widget.TextView;

class WonTournamentDialog implements Runnable
{
    final MenuScreen menuScreen;

    final int tournamentIndex;

    WonTournamentDialog(MenuScreen menuScreen, int index)
    {
        this.menuScreen = menuScreen;
        tournamentIndex = index;
    }

    @Override
    public void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(menuScreen.activity.context);
        builder.setCancelable(true);
        builder.setTitle("Warning!");
        TextView dialogText = new TextView(menuScreen.activity);
        dialogText.setText("\nYou have already won this tournament replaying it won't give you anymore prizes");
        dialogText.setGravity(17);
        builder.setView(dialogText);
        // A null listener means this button just dismisses the dialog and starts nothing.
        builder.setNegativeButton("Close", null);
        builder.setPositiveButton("Start Tournament", new WonTournamentStartListener(this));
        builder.show();
    }
}
