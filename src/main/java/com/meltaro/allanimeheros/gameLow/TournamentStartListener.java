/*
 * On confirm, records the tournament as the selected stage, copies its unlock entry into the
 * menu's teamMode, and opens CharacterSelectScreen2 with 3 and that mode.
 */
package com.meltaro.allanimeheros.gameLow;

import android.content.DialogInterface;

class TournamentStartListener implements DialogInterface.OnClickListener
{
    final TournamentDialog dialog;

    TournamentStartListener(TournamentDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        GameSettings.selectedStage = this.dialog.tournamentIndex;
        // Reads characterUnlocked through selectedStage, so the assignment above must run first.
        this.dialog.menuScreen.teamMode = GameSettings.characterUnlocked[GameSettings.selectedStage];
        this.dialog.menuScreen.game.setScreen(new CharacterSelectScreen2(this.dialog.menuScreen.game, 3, this.dialog.menuScreen.teamMode));
    }
}
