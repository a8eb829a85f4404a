/*
 * Runnable that builds and shows a cancelable dialog for one tournament. The title joins the stage
 * name with " Tournament:", the body shows that tournament's rewards text, and the positive button
 * passes control to TournamentStartListener.
 */
package com.meltaro.allanimeheros.gameLow;

import android.app.AlertDialog;
import android.widget.TextView;

class TournamentDialog implements Runnable
{
    final MenuScreen menuScreen;

    final int tournamentIndex;

    TournamentDialog(MenuScreen menuScreen, int index)
    {
        this.menuScreen = menuScreen;
        tournamentIndex = index;
    }

    @Override
    public void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(menuScreen.activity.context);
        builder.setCancelable(true);
        // tournamentIndex must be a valid index in both stageNames and rewards.
        builder.setTitle(GameSettings.stageNames[tournamentIndex] + " Tournament:");
        TextView dialogText = new TextView(menuScreen.activity);
        dialogText.setText("\n" + menuScreen.rewards[tournamentIndex]);
        dialogText.setGravity(17);
        builder.setView(dialogText);
        builder.setPositiveButton("Start Tournament", new TournamentStartListener(this));
        builder.show();
    }
}
