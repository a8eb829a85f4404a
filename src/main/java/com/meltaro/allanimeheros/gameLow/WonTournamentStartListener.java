/*
 * Runs the same start steps as TournamentStartListener for an already-won tournament: it selects
 * the stage, sets teamMode from that stage's unlock entry, then opens CharacterSelectScreen2.
 */
package com.meltaro.allanimeheros.gameLow;

import android.content.DialogInterface;

class WonTournamentStartListener implements DialogInterface.OnClickListener
{
    final WonTournamentDialog dialog;

    WonTournamentStartListener(WonTournamentDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        GameSettings.selectedStage = this.dialog.tournamentIndex;
        // Depends on selectedStage being set on the line above.
        this.dialog.menuScreen.teamMode = GameSettings.characterUnlocked[GameSettings.selectedStage];
        this.dialog.menuScreen.game.setScreen(new CharacterSelectScreen2(this.dialog.menuScreen.game, 3, this.dialog.menuScreen.teamMode));
    }
}
