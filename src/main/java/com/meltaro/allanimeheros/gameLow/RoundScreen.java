/*
 * Routes the game between screens and runs an eight-entry tournament bracket, with the public
 * state field deciding on each update what happens. States 0 and 1 switch straight to the menu or
 * to CharacterSelectScreen2. States 3 to 8 build a fight scene from the shared FighterProfile
 * board on their first update: a DuelBattleScene, or a DuelController when
 * CharacterSelectScreen2.teamMode is set. Once the timer passes a delay they hand that scene to
 * GameScreen2 or GameScreen. State 8 runs after a fight: it records the other entries' results and
 * animates each match with ballsRight or ballsLeft according to GameSettings.lastPlayedStage, then
 * either starts the next fight or calls showResult, whose dialog parks the screen in state 9 until
 * its button sets state 0. render and update share elapsedTime, the rotation field mov and the
 * phase, duration and cycle counters that pace the match animations.
 */
package com.meltaro.allanimeheros.gameLow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import engine.Screen;
import com.meltaro.allanimeheros.gameLow.sprites.EntityFactory;

import engine.Game;
import engine.math.OverlapTester;
import engine.graphics.TextureRegion;
import engine.graphics.Timer;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

import javax.microedition.khronos.opengles.GL10;

/**
 * Hitbox entries 0 to 7 of board form the bracket: 0 to 3 make up the left column and 4 to 7 the
 * right, and entry 0 is the one whose flags decide win or loss.
 */
public class RoundScreen extends Screen{
    /**
     * Team-mode scene, built only when CharacterSelectScreen2.teamMode is set; ballsRight calls
     * its finish() whenever two bracket entries meet.
     */
    DuelController altScreen;
    /**
     * Single-fighter scene used when teamMode is off; ballsRight calls stop() on it at the first
     * meeting in each match and finish() at the second.
     */
    DuelBattleScene mainScreen;
    /**
     * Dispatch value read by update and render; the shown code uses 0, 1 and 3 to 9, and 9 is a
     * holding state with no update branch that only the dialog button leaves.
     */
    public int state = 0;
    /**
     * Only read in state 1, where values 0 to 3 pick the CharacterSelectScreen2 mode; any other
     * value leaves update doing nothing.
     */
    public int stage = 0;
    public boolean hardMode = false;
    /**
     * Profile carrying the heroes, variants and bracket hitboxes; every fight scene is built from
     * it, and state 8 writes the next opponent into it before building.
     */
    public FighterProfile board;
    /**
     * Paces the states: fights launch after 2 seconds (4 in state 7), and state 8 waits 1 second
     * before animating matches.
     */
    Timer timer = new Timer();
    /**
     * Time gathered since the last rotation step; reset to 0 on each step.
     */
    float temp = 0;
    /**
     * Rotation fed to the spinning ball sprites; the shown code only ever lowers it, by 6.25 per
     * step.
     */
    float mov = 0;
    /**
     * Stays 0 until the first update of states 3 to 8 has built the scene, so that setup runs
     * once; render also checks it to skip state 7 before setup.
     */
    int start = 0;
    public static boolean init = false;
    /**
     * Source for the EntityFactory index and for the random variant picks in states 4 and 5.
     */
    SecureRandom random = new SecureRandom();
    /**
     * Running clock from update, used as the key-frame time for the background and for each hitbox
     * animation.
     */
    float elapsedTime=0;
    /**
     * Time gathered since the last animation step; ballsRight and ballsLeft act only once it
     * passes 0.01 seconds, and they then zero it.
     */
    private float duration=0;
    /**
     * Step 0 to 4 of the match being animated; it advances after each completed step and returns
     * to 0 in step 4.
     */
    private int phase=0;
    /**
     * Horizontal travel of a match winner from one bracket column to the next: slot center 35 plus
     * 62 gives the second-column center 97, and 97 plus 62 gives the third at 159.
     */
    private float moveDistance = 62;
    /**
     * Number of matches finished in the current round; update chooses which pair to animate from
     * it and moves on once it reaches the round's match count.
     */
    private int cycle=0;
    /**
     * The timer is reset only when state is 1; other values leave it as constructed.
     */
    public RoundScreen(Game game , int state) {
        super(game);
        this.state = state;
        if(state==1)
            timer.reset();
    }

    /**
     * Carries the stage and difficulty that state 1 passes on to CharacterSelectScreen2.
     */
    public RoundScreen(Game game , int state, int stage, boolean hard) {
        super(game);
        this.state= state;
        this.stage = stage;
        hardMode = hard;
        if(state==1)
            timer.reset();
    }
    /**
     * Entry for the fight and bracket states, which all read board; only state 3 resets the timer
     * here.
     */
    public RoundScreen(Game game , int state , FighterProfile board ) {
        super(game);
        this.state = state;
        this.board = board;
        if(state==3)
            timer.reset();
    }

    /**
     * Advances the sprite rotation at most once per call: time gathers in temp, and once it passes
     * 0.01 seconds mov drops by 6.25. At 60 frames a second each frame's 0.0167 seconds passes the
     * threshold, so mov falls 375 per second; a slower frame still steps only once.
     */
    private void mov(float deltaTime){
        temp+=deltaTime;
        if(temp>0.01) {
            temp = 0;
            mov+=-6.25F;
        }
    }

    // Steps one bracket match animation (vertical approach); returns true once the match has finished.
    private boolean ballsRight(int layer,FighterProfile.Hitbox left,FighterProfile.Hitbox right,int mult){
        // Steps happen at most once per 0.01 seconds of duration. Phase 0 closes the two entries
        // vertically until their bounds overlap, 1 returns both to position, and 2 closes them
        // again. Phase 3 sends the entry whose layer flag is set on to the next column and the
        // other home, and 4 saves the new positions. A completed phase breaks out to phase++,
        // while an unfinished one returns false and resumes on a later step.
        if(duration>0.01f) {
            duration=0;
            switch (phase){
                case 0:
                    // On first contact the fight scene gets stop(), or finish() in team mode, and
                    // the phase ends.
                    if(OverlapTester.overlaps(left.bounds,right.bounds)) {
                        if(!CharacterSelectScreen2.teamMode)
                            mainScreen.stop();
                        else
                            altScreen.finish();
                        break;
                    }
                    // Left moves down and right moves up, so callers pass the upper entry as left:
                    // in round one hitbox 0 sits at y 244 and hitbox 1 at 172, and they meet in
                    // between.
                    left.getBounds().lowerLeft.y-=mult;
                    right.getBounds().lowerLeft.y+=mult;
                    return false;
                case 1:
                    // Both move back by the same mult per step that they advanced, so they reach
                    // position together; the exact compare needs each gap to be a whole number of
                    // mult steps.
                    if(left.getBounds().lowerLeft.y!=left.position.y)
                        left.getBounds().lowerLeft.y+=mult;
                    if(right.getBounds().lowerLeft.y!=right.position.y)
                        right.getBounds().lowerLeft.y-=mult;
                    if(left.getBounds().lowerLeft.y!=left.position.y||right.getBounds().lowerLeft.y!=right.position.y)
                        return false;
                    break;
                case 2:
                    // Second contact ends the approach; here the single-fighter scene receives
                    // finish() instead of stop().
                    if(OverlapTester.overlaps(left.bounds,right.bounds)) {
                        if(!CharacterSelectScreen2.teamMode)
                            mainScreen.finish();
                        else
                            altScreen.finish();
                        break;
                    }
                    left.getBounds().lowerLeft.y-=mult;
                    right.getBounds().lowerLeft.y+=mult;
                    return false;
                case 3:
                    // getFlag(layer) marks the winner of the match; the loser only slides back
                    // vertically while the winner moves.
                    if(left.getFlag(layer)){
                        if(right.getBounds().lowerLeft.y!=right.position.y)
                            right.getBounds().lowerLeft.y-=mult;
                        // Entries left of x 240 move right and the others move left, each by
                        // moveDistance, before turning vertically toward the midpoint of the pair.
                        // Example for round one, mult 2, left winner with position (11, 244)
                        // against y 172: 31 steps bring x to 73, then 18 steps take y from 244 to
                        // 208. That centers it on the second-column box at (97, 232).
                        if(left.position.x<240){
                            if(left.getBounds().lowerLeft.x<left.position.x+moveDistance){
                                left.getBounds().lowerLeft.x+=mult;
                            }else {
                                if (left.getBounds().lowerLeft.y > left.position.y - (Math.abs(left.position.y - right.position.y) / 2)) {
                                    left.getBounds().lowerLeft.y -= mult;
                                    return false;
                                }
                                break;
                            }
                        }else {
                            if(left.getBounds().lowerLeft.x>left.position.x-moveDistance){
                                left.getBounds().lowerLeft.x-=mult;
                            }else {
                                if (left.getBounds().lowerLeft.y > left.position.y - (Math.abs(left.position.y - right.position.y) / 2)) {
                                    left.getBounds().lowerLeft.y -= mult;
                                    return false;
                                }
                                break;
                            }
                        }
                    }else {
                        // Mirror case: right won, so it makes the same trip but upward to the
                        // midpoint while left returns. In both branches, completion depends only
                        // on the winner reaching its target.
                        if(left.getBounds().lowerLeft.y!=left.position.y)
                            left.getBounds().lowerLeft.y+=mult;
                        if(right.position.x<240){
                            if(right.getBounds().lowerLeft.x<right.position.x+moveDistance){
                                right.getBounds().lowerLeft.x+=mult;
                            }else {
                                if (right.getBounds().lowerLeft.y < right.position.y + (Math.abs(right.position.y - left.position.y) / 2)) {
                                    right.getBounds().lowerLeft.y += mult;
                                    return false;
                                }
                                break;
                            }
                        }else {
                            if(right.getBounds().lowerLeft.x>right.position.x-moveDistance){
                                right.getBounds().lowerLeft.x-=mult;
                            }else {
                                if (right.getBounds().lowerLeft.y < right.position.y + (Math.abs(right.position.y - left.position.y) / 2)) {
                                    right.getBounds().lowerLeft.y += mult;
                                    return false;
                                }
                                break;
                            }
                        }
                    }
                    // Reached while the winner is still travelling horizontally.
                    return false;
                case 4:
                    // Bounds become the new resting point, so the next round's approach and return
                    // in phases 0 and 1 start and end here.
                    left.position.x=left.getBounds().lowerLeft.x;
                    left.position.y=left.getBounds().lowerLeft.y;
                    right.position.x=right.getBounds().lowerLeft.x;
                    right.position.y=right.getBounds().lowerLeft.y;
                    // Counting the match lets update pick the next pair, and phase returns to 0
                    // for it.
                    cycle++;
                    phase=0;
                    return true;
                default:
                    return false;
            }
            phase++;
        }
        return false;
    }
    // Steps the final match animation (horizontal approach, winner moves to the center); returns true once finished.
    private boolean ballsLeft(int layer,FighterProfile.Hitbox left,FighterProfile.Hitbox right,int mult){

        // Same pacing and phase order as ballsRight, but the pair closes horizontally, with left
        // moving right and right moving left, and contact makes no fight-scene calls.
        if(duration>0.01f) {
            duration=0;
            switch (phase){
                case 0:
                    if(OverlapTester.overlaps(left.bounds,right.bounds)) {
                        break;
                    }
                    left.getBounds().lowerLeft.x+=mult;
                    right.getBounds().lowerLeft.x-=mult;
                    return false;
                case 1:
                    if(left.getBounds().lowerLeft.x!=left.position.x)
                        left.getBounds().lowerLeft.x-=mult;
                    if(right.getBounds().lowerLeft.x!=right.position.x)
                        right.getBounds().lowerLeft.x+=mult;
                    if(left.getBounds().lowerLeft.x!=left.position.x||right.getBounds().lowerLeft.x!=right.position.x)
                        return false;
                    break;
                case 2:
                    if(OverlapTester.overlaps(left.bounds,right.bounds)) {
                        break;
                    }
                    left.getBounds().lowerLeft.x+=mult;
                    right.getBounds().lowerLeft.x-=mult;
                    return false;
                case 3:
                    // The winner heads for the center box: x to 208, y down to 128, and width and
                    // height grown by 2 per step up to 64. That puts its center at (240, 160), the
                    // 64 by 64 slot that render draws there; from width 48 the growth takes 8
                    // steps.
                    if(left.getFlag(layer)){
                        if(right.getBounds().lowerLeft.x!=right.position.x)
                            right.getBounds().lowerLeft.x+=mult;
                        if(left.getBounds().lowerLeft.x<208f)
                            left.getBounds().lowerLeft.x+=mult;
                        if(left.getBounds().lowerLeft.y>128f)
                            left.getBounds().lowerLeft.y-=mult;
                        if(left.getBounds().width<64f) {
                            left.getBounds().width+=2;
                            left.getBounds().height += 2;
                        }
                        // Completion needs x at 208 or beyond, width at 64 and the loser back
                        // home; y is not part of this check.
                        if(left.getBounds().lowerLeft.x>=208f&&left.getBounds().width>=64f&&
                                right.getBounds().lowerLeft.x==right.position.x)
                            break;
                        return false;
                    }else {
                        // Mirror case for a right-side winner, which moves left while its x is
                        // above 208.
                        if(left.getBounds().lowerLeft.x!=left.position.x)
                            left.getBounds().lowerLeft.x-=mult;
                        if(right.getBounds().lowerLeft.x>208f)
                            right.getBounds().lowerLeft.x-=mult;
                        if(right.getBounds().lowerLeft.y>128f)
                            right.getBounds().lowerLeft.y-=mult;
                        if(right.getBounds().width<64f) {
                            right.getBounds().width+=2;
                            right.getBounds().height += 2;
                        }
                        if(right.getBounds().lowerLeft.x<=208f&&right.getBounds().width>=64f&&
                                left.getBounds().lowerLeft.x==left.position.x)
                            break;
                        return false;
                    }
                // Case 3 returns from both of its branches, so case 4 is entered only as its own
                // phase on a later step.
                case 4:
                    left.position.x=left.getBounds().lowerLeft.x;
                    left.position.y=left.getBounds().lowerLeft.y;
                    right.position.x=right.getBounds().lowerLeft.x;
                    right.position.y=right.getBounds().lowerLeft.y;
                    cycle++;
                    phase=0;
                    return true;
                default:
                    return false;
            }
            phase++;
        }
        return false;
    }
    /**
     * Draws the current band frame over the intro background as one 480 by 320 quad centered at
     * (240, 160).
     */
    private void drawBackground(){
        TextureRegion keyFrame = GameAssets.introBandsFull.getKeyFrame(elapsedTime);
        activity.fpsCounter.beginBatch(GameAssets.introBackground);
        activity.fpsCounter.draw(240, 160, 480, 320, keyFrame);
        activity.fpsCounter.endBatch();
    }

    /**
     * Chooses the dialog text from the layer and entry 0's flag at it: layer 2 with the flag means
     * first place and layer 2 without it means second place. Any other layer is shown as a loss;
     * update passes those layers only after didLose.
     */
    private void showResult(int layer){
        TextView view;
        String title = "First Place!";
        String buttonText = "Get Prize";
        if(layer == 2&&board.hitboxes.get(0).getFlag(layer)) {
            view = new TextView(activity);

            // The unlock message shows only for stage indices under 6 that are not yet at 3 stars,
            // the same star test that lets the dialog pay characterCosts.
            if(GameSettings.selectedStage<6&&GameSettings.stageStars[GameSettings.selectedStage]!=3) {
                view.setText("\nCongratulations a new character have become available");
            }else {
                view.setText("\nCongratulations you won");
            }
        }
        else if(layer == 2&&!board.hitboxes.get(0).getFlag(layer)) {
            title = "Second Place";
            view = new TextView(activity);
            view.setText("\nCongratulations you won second place");
        }else {
            title = "You Lost";
            view = new TextView(activity);
            view.setText("\nYou lost better luck next time");
            buttonText = "Close";
        }
        view.setGravity(Gravity.CENTER);

        final String tempTitle = title;
        final String tempBut = buttonText;
        final TextView tempView = view;
        // An AlertDialog has to be created on the Android UI thread, so showDialog is posted there
        // through runOnUiThread.
        Runnable toast = new Runnable() {

            @Override
            public void run() {
                RoundScreen.this.showDialog(tempTitle,tempView,tempBut);
            }
        };
        activity.runOnUiThread(toast);
        // Moving to state 9 keeps update from reaching showResult again on later frames, which
        // would post one dialog per frame; render falls back to its spinner branch meanwhile.
        this.state = 9;
    }
    /**
     * Returns the winner of a pair at the given layer: left if its flag is set, otherwise right,
     * even when neither flag is set.
     */
    private FighterProfile.Hitbox selectEntry(int layer,FighterProfile.Hitbox left,FighterProfile.Hitbox right){
        if(left.getFlag(layer)){
            return left;
        }else {
            return right;
        }
    }

    /**
     * Loss is judged only by entry 0's flag at that layer.
     */
    private boolean didLose(int layer){
        if(board.hitboxes.get(0).getFlag(layer)){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Decides a match at random: shuffling [false, true] gives exactly one of the two entries the
     * flag, each with even odds.
     */
    private void shuffleAny(int layer,FighterProfile.Hitbox left,FighterProfile.Hitbox right){
        ArrayList<Boolean> list = new ArrayList<>();
        list.add(false);
        list.add(true);
        Collections.shuffle(list);
        left.setFlag(layer,list.get(0));
        right.setFlag(layer,list.get(1));
    }

    /**
     * Fills in the results of the round just played and sets board's left hero and variant to the
     * next opponent, plus the back hero and variant in team mode. lastPlayedStage 1 means round
     * one and 2 means round two; any other value changes nothing.
     */
    private void handleApplicantState(){
        final int index = GameSettings.lastPlayedStage;
        switch (index){
            case 1:
                // Entry 0's round-one flag comes from the finished fight; its partner, entry 1,
                // gets the opposite, so the pair has one winner.
                if(board.hitboxes.get(0).getFlag(0)){
                    board.hitboxes.get(1).setFlag(0,false);
                }else {
                    board.hitboxes.get(1).setFlag(0,true);
                }
                // i from 1 to 3 covers pairs (2,3), (4,5) and (6,7), each settled at random.
                for (int i = 1;i<4;i++){
                    shuffleAny(0, board.hitboxes.get(i*2),board.hitboxes.get((i*2)+1));
                }
                // The winner of pair (2,3) becomes entry 0's next opponent, since the two pairs
                // meet in round two.
                if(board.hitboxes.get(2).getFlag(0)){
                    board.setLeftVariant(board.hitboxes.get(2).layer);
                    board.setLeftHero(board.hitboxes.get(2).hero);
                    // Outside team mode there is no partner to set, so the method ends here; the
                    // return leaves the switch just as break would.
                    if(!CharacterSelectScreen2.teamMode) {
                        return;
                    }
                    board.setBackVariant(board.hitboxes.get(2).partnerIndex);
                    board.setBackHero(board.hitboxes.get(2).partnerHero);

                }else {
                    board.setLeftVariant(board.hitboxes.get(3).layer);
                    board.setLeftHero(board.hitboxes.get(3).hero);
                    if(!CharacterSelectScreen2.teamMode) {
                        return;
                    }
                    board.setBackVariant(board.hitboxes.get(3).partnerIndex);
                    board.setBackHero(board.hitboxes.get(3).partnerHero);
                }
                break;
            case 2:
                // In round two the opponent is the round-one winner of (2,3), and it gets the
                // opposite of entry 0's round-two flag.
                if(board.hitboxes.get(0).getFlag(1)){
                    selectEntry(0, board.hitboxes.get(2),board.hitboxes.get(3)).setFlag(1,false);;
                }else {
                    selectEntry(0, board.hitboxes.get(2),board.hitboxes.get(3)).setFlag(1,true);
                }
                // The other semifinal pits the winners of (4,5) and (6,7) against each other;
                // shuffleAny settles it at layer 1, and its winner becomes the final opponent.
                FighterProfile.Hitbox selectEntry1 = selectEntry(0, board.hitboxes.get(4),board.hitboxes.get(5));
                FighterProfile.Hitbox selectEntry2 = selectEntry(0, board.hitboxes.get(6),board.hitboxes.get(7));
                shuffleAny(1,selectEntry1,selectEntry2);

                if(selectEntry1.getFlag(1)){
                    board.setLeftVariant(selectEntry1.layer);
                    board.setLeftHero(selectEntry1.hero);
                    if(!CharacterSelectScreen2.teamMode) {
                        return;
                    }
                    board.setBackVariant(selectEntry1.partnerIndex);
                    board.setBackHero(selectEntry1.partnerHero);

                }else {
                    board.setLeftVariant(selectEntry2.layer);
                    board.setLeftHero(selectEntry2.hero);
                    if(!CharacterSelectScreen2.teamMode) {
                        return;
                    }
                    board.setBackVariant(selectEntry2.partnerIndex);
                    board.setBackHero(selectEntry2.partnerHero);
                }
                break;
        }
    }

    /**
     * Runs on the UI thread through the runnable from showResult; the button handler is where
     * rewards and the return to the menu happen.
     */
    private void showDialog(String title, TextView view, String buttonText){
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity.context);
        // Back cannot dismiss the dialog, so only this listener moves state on from 9.
        dialog.setCancelable(false);
        dialog.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int coins=0;
                // The reward reads only entry 0's layer-2 flag and the stored stars for
                // selectedStage, whatever layer the dialog was for. Without that flag it pays
                // characterPowers and sets 2 stars under the rule below. With the flag and stars
                // not yet 3 it pays characterCosts and sets 3.
                // Second place pays once, in the final only, and never for a tournament already won.
                if(!board.hitboxes.get(0).getFlag(2)&&GameSettings.stageStars[GameSettings.selectedStage]<2&&GameSettings.lastPlayedStage==3) {
                    coins = GameSettings.characterPowers[GameSettings.selectedStage];
                    GameSettings.setStageStars(GameSettings.selectedStage,2);
                }else if(board.hitboxes.get(0).getFlag(2)&&GameSettings.stageStars[GameSettings.selectedStage]!=3){
                    coins = GameSettings.characterCosts[GameSettings.selectedStage];
                    GameSettings.setStageStars(GameSettings.selectedStage,3);

                }
                // Coins are added and saveByMode(3) is called only when one of the reward branches
                // ran.
                if(coins!=0) {
                    GameSettings.addCoins(coins);
                    GameSettings.saveByMode(3);
                }
                // State 0 sends the next update to MenuScreen, which ends the state 9 hold.
                RoundScreen.this.state = 0;
            }
        });
        dialog.setTitle(title);
        dialog.setView(view);
        dialog.show();
    }
    @Override
    public void backPressed() {
        // Back is handled entirely by the activity; this screen keeps no back state.
        activity.handleBackPress();
    }

    /**
     * Nothing restarts the timer here; show is the only place in this screen that calls
     * timer.start.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
        timer.pause();
    }

    @Override
    public void dispose() {
        timer.pause();
    }
    /**
     * Draws a full frame: the background first, then, with blending on, either the bracket view
     * for states 7 and 8 or the spinner row for every other state.
     */
    @Override
    public void render(float deltaTime) {
        if (state == 7 && start == 0) return; // the bracket is placed by the first update, which comes after setScreen's render(0)
        GL10 gl = glSource.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        activity.screenScaler.begin();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        drawBackground();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        if(state == 7||state == 8 ){
            // Rotation advances from render's delta, so the spin speed follows the frame rate as
            // worked out in mov.
            mov(deltaTime);
            activity.fpsCounter.beginBatch(activity.layerHandler.texture);
            int count = 0;
            // Eight first-round slots, 72 apart from y 268 down to 52: indices 0 to 3 sit on the
            // left at x 35 and 4 to 7 on the right at x 445, matching the hitbox layout set in
            // state 7.
            for (int i=0;i<8 ;i++){
                if(i>3) {
                    count = i-4;
                    activity.fpsCounter.draw(445, 268 - (count * 72), 48, 48, activity.layerHandler.getRegion("white_bg"));
                }else {
                    count = i;
                    activity.fpsCounter.draw(35, 268 - (count * 72), 48, 48, activity.layerHandler.getRegion("white_bg"));
                }
            }

            // Second-round slots at x 97 and 384 and y 232 and 88, each halfway between a
            // first-round pair: (268 + 196) / 2 is 232.
            for (int i=0;i<4 ;i++){
                if(i>1) {
                    count = i-2;
                    activity.fpsCounter.draw(384, 232 - (count * 144), 48, 48, activity.layerHandler.getRegion("white_bg"));
                }else {
                    count = i;
                    activity.fpsCounter.draw(97, 232 - (count * 144), 48, 48, activity.layerHandler.getRegion("white_bg"));
                }
            }
            // Final slots at 159 and 322 flank the 64 by 64 center slot that the final winner
            // grows into.
            activity.fpsCounter.draw(159, 160, 48, 48, activity.layerHandler.getRegion("white_bg"));
            activity.fpsCounter.draw(240, 160, 64, 64, activity.layerHandler.getRegion("white_bg"));
            activity.fpsCounter.draw(322, 160, 48, 48, activity.layerHandler.getRegion("white_bg"));

            // draw takes a center, so half the width and height is added to lowerLeft.
            for (int i=0;i<board.hitboxes.size();i++) {
                // This local mov shadows the rotation field inside the loop; its value of -1
                // negates the width for entries 4 to 7, which mirrors them horizontally.
                int mov = 1;
                if(i>3){
                    mov = -1;
                }
                activity.fpsCounter.draw(board.hitboxes.get(i).getBounds().lowerLeft.x + (board.hitboxes.get(i).getBounds().width / 2), board.hitboxes.get(i).getBounds().lowerLeft.y + (board.hitboxes.get(i).getBounds().height / 2), board.hitboxes.get(i).getBounds().width*mov, board.hitboxes.get(i).getBounds().height, board.hitboxes.get(i).animation.getKeyFrame(elapsedTime));
            }

            // Outside the previous loop mov means the rotation field again, so these four balls at
            // x 349 to 457 spin.
            for (int i=0;i<4;i++) {
                activity.fpsCounter.drawRotatedSprite((349+(i*36)), 14, 22, 22, mov, activity.layerHandler.getRegion("chatic_ball"));
            }
            activity.fpsCounter.endBatch();
            // lastPlayedStage 0 shows "Round 1", and after round one it shows "Round 2".
            int level = GameSettings.lastPlayedStage+1;
            GameAssets.font40.setColor(1f,1f,1f,1f);
            GameAssets.font40.drawText("Round "+level,240,270);
            GameAssets.font40.flush();
        }else {

            mov(deltaTime);
            activity.fpsCounter.beginBatch(activity.layerHandler.texture);
            // Five spinning balls at x 168 to 312, 36 apart and centered on 240.
            for (int i=0;i<5;i++) {
                activity.fpsCounter.drawRotatedSprite((168+(i*36)), 160, 24, 24, mov, activity.layerHandler.getRegion("chatic_ball"));
            }
            activity.fpsCounter.endBatch();
        }
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void show() {
        // Starts the timer that states 3 to 8 update and test.
        timer.start();
    }

    @Override
    public void update(float deltaTime) {
        // elapsedTime grows in every state, which keeps the background and entry animations
        // moving.
        elapsedTime+=deltaTime;
        if(state ==0){
            // State 0 leaves for the menu at once; the result dialog also sends the screen here.
            game.setScreen(new MenuScreen(game));
        }else if(state == 1){
            // Stages 0 to 3 each open CharacterSelectScreen2 with the same number; other stage
            // values match no case, and the screen stays where it is.
            switch (stage){
                case 0:
                    game.setScreen(new CharacterSelectScreen2(game,0,hardMode));
                    break;
                case 1:
                    game.setScreen(new CharacterSelectScreen2(game,1,hardMode));
                    break;
                case 2:
                    game.setScreen(new CharacterSelectScreen2(game,2,hardMode));
                    break;
                case 3:
                    game.setScreen(new CharacterSelectScreen2(game,3,hardMode));
                    break;
            }
        }else if(state==3){
            timer.update(deltaTime);
            // Setup runs once, on the first update: the board is turned into a fight scene, and
            // start is bumped so that later frames only wait on the timer.
            if(start==0) {
                // random.nextInt(3) gives 0, 1 or 2.
                EntityFactory.setSelectedIndex(random.nextInt(3));
                if(!CharacterSelectScreen2.teamMode) {
                    // Single mode needs two fighters: the front hero in startPos and the left hero
                    // in endPos. Each gets a second animation from its layer only when its flipped
                    // flag is set.
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    // Team mode fills four slots: front goes in startPos, left in endPos, right in
                    // targetPos and back in spawnPos.
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            // After 2 seconds on the timer, the prepared scene goes to GameScreen2 or to
            // GameScreen, depending on the mode.
            if(timer.elapsed()>=2){

                if(!CharacterSelectScreen2.teamMode) {
                    game.setScreen(new GameScreen2(game, mainScreen));
                }else {
                    game.setScreen(new GameScreen(game, altScreen));
                }
            }
        }else if(state== 5){
            timer.update(deltaTime);
            if(start==0) {
                EntityFactory.setSelectedIndex(random.nextInt(3));
                if(!CharacterSelectScreen2.teamMode) {
                    // State 5 draws the opponent first: pickCandidate supplies a hero and an
                    // option list, and one variant is picked from the list at random. Team mode
                    // draws twice, once for left and once for back. The options must not be empty,
                    // since nextInt(0) throws IllegalArgumentException.
                    FighterProfile.Candidate candidate = board.pickCandidate();
                    ArrayList<Integer> list = candidate.options;
                    board.setLeftVariant(list.get(random.nextInt(list.size())));
                    board.setLeftHero(candidate.hero);
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    FighterProfile.Candidate candidate = board.pickCandidate();
                    ArrayList<Integer> list = candidate.options;
                    board.setLeftVariant(list.get(random.nextInt(list.size())));
                    board.setLeftHero(candidate.hero);
                    candidate = board.pickCandidate();
                    list = candidate.options;
                    board.setBackVariant(list.get(random.nextInt(list.size())));
                    board.setBackHero(candidate.hero);
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            if(timer.elapsed()>=2){

                if(!CharacterSelectScreen2.teamMode) {
                    game.setScreen(new GameScreen2(game, mainScreen));
                }else {
                    game.setScreen(new GameScreen(game, altScreen));
                }
            }
        }else if(state== 4){
            timer.update(deltaTime);
            if(start==0) {
                EntityFactory.setSelectedIndex(random.nextInt(3));
                if(!CharacterSelectScreen2.teamMode) {
                    // Same setup as state 5: a random candidate and variant become the left
                    // opponent before the scene is built.
                    FighterProfile.Candidate candidate = board.pickCandidate();
                    ArrayList<Integer> list = candidate.options;
                    board.setLeftVariant(list.get(random.nextInt(list.size())));
                    board.setLeftHero(candidate.hero);
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    FighterProfile.Candidate candidate = board.pickCandidate();
                    ArrayList<Integer> list = candidate.options;
                    board.setLeftVariant(list.get(random.nextInt(list.size())));
                    board.setLeftHero(candidate.hero);
                    candidate = board.pickCandidate();
                    list = candidate.options;
                    board.setBackVariant(list.get(random.nextInt(list.size())));
                    board.setBackHero(candidate.hero);
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            if(timer.elapsed()>=2){

                if(!CharacterSelectScreen2.teamMode) {
                    game.setScreen(new GameScreen2(game, mainScreen));
                }else {
                    game.setScreen(new GameScreen(game, altScreen));
                }
            }
        }else if(state == 6) {
            timer.update(deltaTime);
            if(start==0) {
                EntityFactory.setSelectedIndex(random.nextInt(3));
                if(!CharacterSelectScreen2.teamMode) {
                    // Like state 3, state 6 builds the scene from board as given, with no opponent
                    // draw.
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            if(timer.elapsed()>=2){

                if(!CharacterSelectScreen2.teamMode) {
                    game.setScreen(new GameScreen2(game, mainScreen));
                }else {
                    game.setScreen(new GameScreen(game, altScreen));
                }
            }
        }else if(state==7){
            timer.update(deltaTime);
            if(start==0) {
                // Before the first round each entry is placed at its first-column slot. lowerLeft
                // is set 24 below the slot center in x and y, so the 48 by 48 bounds sit on the
                // boxes that render draws.
                EntityFactory.setSelectedIndex(random.nextInt(3));
                int count = 0;
                for (int i = 0; i < board.hitboxes.size(); i++) {
                    if (i > 3) {
                        count = i - 4;
                        board.hitboxes.get(i).setBounds(445 - 24, 268 - (count * 72) - 24, 48, 48);
                    } else {
                        count = i;
                        board.hitboxes.get(i).setBounds(35 - 24, 268 - (count * 72) - 24, 48, 48);
                    }
                }
                if(!CharacterSelectScreen2.teamMode) {
                    // The opponent is hitbox 1 when lastPlayedStage is 0 and hitbox 0 otherwise;
                    // team mode also takes that entry's partner as the back fighter.
                    if(GameSettings.lastPlayedStage==0)
                        count = 1;
                    else
                        count=0;
                    board.setLeftVariant(board.hitboxes.get(count).layer);
                    board.setLeftHero(board.hitboxes.get(count).hero);
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    if(GameSettings.lastPlayedStage==0)
                        count = 1;
                    else
                        count=0;
                    board.setLeftVariant(board.hitboxes.get(count).layer);
                    board.setLeftHero(board.hitboxes.get(count).hero);
                    board.setBackVariant(board.hitboxes.get(count).partnerIndex);
                    board.setBackHero(board.hitboxes.get(count).partnerHero);
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            // State 7 waits 4 seconds, twice as long as the other fight states, leaving the
            // bracket on screen longer.
            if(timer.elapsed()>=4){

                if(!CharacterSelectScreen2.teamMode) {
                    game.setScreen(new GameScreen2(game, mainScreen));
                }else {
                    game.setScreen(new GameScreen(game, altScreen));
                }
            }
        }else if(state == 8){

            timer.update(deltaTime);
            if(start==0) {
                EntityFactory.setSelectedIndex(random.nextInt(3));
                // handleApplicantState must run before the scene is built, since it writes the
                // next opponent into board; cycle is cleared so the round's animation starts from
                // its first match.
                handleApplicantState();
                cycle=0;
                if(!CharacterSelectScreen2.teamMode) {
                    mainScreen = new DuelBattleScene(board);
                    mainScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    mainScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        mainScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    mainScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        mainScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                }else {
                    altScreen = new DuelController(board);
                    altScreen.animation = activity.gameData.createStage(board.resolveStage(), activity);
                    altScreen.startPos.idleAnim = activity.gameData.createCharacter(board.getFrontHero(), board.getFrontVariant(), activity);
                    if (board.frontFlipped)
                        altScreen.startPos.runAnim = activity.gameData.createCharacter(board.getFrontHero(), board.frontLayer, activity);
                    altScreen.endPos.idleAnim = activity.gameData.createCharacter(board.getLeftHero(), board.getLeftVariant(), activity);
                    if (board.leftFlipped)
                        altScreen.endPos.runAnim = activity.gameData.createCharacter(board.getLeftHero(), board.leftLayer, activity);
                    altScreen.targetPos.idleAnim = activity.gameData.createCharacter(board.getRightHero(), board.getRightVariant(), activity);
                    if (board.rightFlipped)
                        altScreen.targetPos.runAnim = activity.gameData.createCharacter(board.getRightHero(), board.rightLayer, activity);
                    altScreen.spawnPos.idleAnim = activity.gameData.createCharacter(board.getBackHero(), board.getBackVariant(), activity);
                    if (board.backFlipped)
                        altScreen.spawnPos.runAnim = activity.gameData.createCharacter(board.getBackHero(), board.backLayer, activity);
                }
                start++;
            }

            // Animation starts after 1 second, and duration gathers time only from this point.
            if(timer.elapsed()>=1){
                final int index = GameSettings.lastPlayedStage;
                if(index==1) {
                    duration+=deltaTime;
                    // Round one plays four matches in order, pairs (0,1) through (6,7), moving 2
                    // units a step. The checks are separate ifs, so when a match ends the next one
                    // is entered in the same frame but does nothing, because duration was just
                    // zeroed.
                    if(cycle==0) {
                        ballsRight(0, board.hitboxes.get(0), board.hitboxes.get(1),2);
                    }
                    if(cycle==1){
                        ballsRight(0, board.hitboxes.get(2),board.hitboxes.get(3),2);
                    }
                    if(cycle==2){
                        ballsRight(0,board.hitboxes.get(4),board.hitboxes.get(5),2);
                    }
                    if(cycle==3){
                        ballsRight(0,board.hitboxes.get(6),board.hitboxes.get(7),2);
                    }
                    // After all four matches and at least 2 seconds, a lost entry 0 gets the
                    // result dialog; otherwise the round-two fight built above starts.
                    if(cycle==4&& timer.elapsed()>=2){
                        if(didLose(0)){
                            showResult(0);
                        }else {
                            if(!CharacterSelectScreen2.teamMode) {
                                game.setScreen(new GameScreen2(game, mainScreen));
                            }else {
                                game.setScreen(new GameScreen(game, altScreen));
                            }
                        }
                    }
                }else if(index==2){
                    duration+=deltaTime;
                    // Round two animates the two semifinals between round-one winners, moving 4
                    // units a step, with each side chosen by selectEntry at layer 0.
                    if(cycle==0) {
                        ballsRight(1, selectEntry(0, board.hitboxes.get(0), board.hitboxes.get(1)),
                                selectEntry(0, board.hitboxes.get(2), board.hitboxes.get(3)),
                                4);
                    }
                    if(cycle==1){
                        ballsRight(1, selectEntry(0, board.hitboxes.get(4), board.hitboxes.get(5)),
                                selectEntry(0, board.hitboxes.get(6), board.hitboxes.get(7)),
                                4);
                    }
                    if(cycle==2&& timer.elapsed()>=2){
                        if(didLose(1)){
                            showResult(1);
                        }else {
                            if(!CharacterSelectScreen2.teamMode) {
                                game.setScreen(new GameScreen2(game, mainScreen));
                            }else {
                                game.setScreen(new GameScreen(game, altScreen));
                            }
                        }
                    }
                }else if(index==3){
                    duration+=deltaTime;
                    // The final matches the layer-1 winner of the left half (entries 0 to 3)
                    // against that of the right half (4 to 7), using ballsLeft with 4-unit steps.
                    if(cycle==0) {
                        ballsLeft(2, selectEntry(1,selectEntry(0, board.hitboxes.get(0), board.hitboxes.get(1)),
                                selectEntry(0, board.hitboxes.get(2), board.hitboxes.get(3))),
                                selectEntry(1,selectEntry(0, board.hitboxes.get(4), board.hitboxes.get(5)),
                                        selectEntry(0, board.hitboxes.get(6), board.hitboxes.get(7))),
                                4);
                    }
                    // The final always ends in showResult(2), which picks first or second place
                    // from entry 0's flag.
                    if(cycle==1&& timer.elapsed()>=2){
                        showResult(2);
                    }
                }
            }
        }
    }
}
