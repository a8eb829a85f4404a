/*
 * Builds and queries the grid of CharacterEntry cells shown on a selection screen. loadFromCursor
 * walks database rows, skips some by name, and lays out up to itemCount entries seven per row,
 * downward from a start point, attaching each entry's animations. The lookup methods scan entries
 * linearly by slot index, character id or hero type. Most return a default (null, 0, "0" or false)
 * when nothing matches, while getBoundsById and getRarityById fall back to the first entry. The
 * scroll methods shift every entry's y together, and resetEntries restores their starting rows.
 */
package com.meltaro.allanimeheros.gameLow;

import android.database.Cursor;
import android.graphics.Point;
import android.util.Log;

import engine.graphics.Animation;
import engine.math.Bounds;

import java.util.ArrayList;

public class CharacterList{

    public int itemCount;
    public int rowCount;
    /**
     * Grid width used only for rowCount; loadFromCursor and the scroll bounds repeat the 7
     * literally.
     */
    public int columns = 7;
    public int columnStep = 1;
    public float cellWidth, cellHeight;
    public ArrayList<CharacterEntry> entries;
    Bounds scrollBounds;


    public CharacterList(int itemCount, int cellWidth, int cellHeight){
        entries = new ArrayList<CharacterEntry>();
        this.itemCount = itemCount;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
		//update jumlah row sesuai jumlah itemCount
        this.rowCount = (int) Math.ceil((float)itemCount / (float)columns);
        Log.i("CharacterList", "rows = " + rowCount);
    }


    private boolean hasAsset(Animation buttonAnim){
        return buttonAnim != null;
    }
    
    /**
     * Returns true for a null name or a zero flag, so flag 0 gives true and flag 1 gives false;
     * loadFromCursor passes this result as the entry's selected flag.
     */
    private boolean isLocked(String displayName, int friendHeroId){
		if (displayName == null) return true;

		// Check if it's locked or not
		return (friendHeroId == 0);
    }
    
    /**
     * Returns the availability of the first matching name in GameSettings.characterNames, or false
     * if none matches; a null displayName throws here because equals is called on it.
     */
    private boolean isAvailableName(String displayName){
        for (int index = 0; index < GameSettings.characterNames.length; index++) {
            if (displayName.equals(GameSettings.characterNames[index])) {
                return isAvailableIndex(index);
            }
        }
        return false;
    }

    /**
     * True unless that index's stageStars value is exactly 3.
     */
    private boolean isAvailableIndex(int index){
        return GameSettings.stageStars[index] != 3;
    }
    
    public Bounds getBoundsById(int _id){

        // Starts from the first entry, so an unmatched id yields entry 0's bounds; an empty list
        // makes get(0) throw.
        CharacterEntry entryByID = entries.get(0);
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                entryByID = entries.get(index); // found it
                break;
            }
        }
        return entryByID.asBounds();
    }
    
    public FighterProfile.Hero getTextureById(int _id) {
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                return entries.get(index).getType();
            }
        }
        return null;
    }
    
    /**
     * Matches on slot index but returns the character id, or 0 when no slot matches.
     */
    public int getSlotById(int _id){
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                return entries.get(index).getCharacterId();
            }
        }
        return 0;
    }
    
    public Animation getAssetByType(FighterProfile.Hero _type, int _animState){
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getType() == _type) {
                return entries.get(index).getFrame(_animState);
            }
        }
        return null;
    }

    public Animation getAssetById(int _id, int _animState){
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                return entries.get(index).getFrame(_animState);
            }
        }
        return null;
    }

    public int getIdByType(FighterProfile.Hero _type){
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getType() == _type) {
                return entries.get(index).getSlotIndex();
            }
        }
        return 0;
    }

    public int getRarityById(int _id){
        CharacterEntry entryByID = entries.get(0);
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                entryByID = entries.get(index);
                break;
            }
        }
        return entryByID.getRarity();
    }
    
	/**
	 * Matches on character id, unlike getNameById, which matches on slot index.
	 */
	public String getNameBySlot(int PLAYER_ID){
		String name = "0";
		for (int i = 0; i < entries.size(); i++){
			if (entries.get(i).getCharacterId() == PLAYER_ID){
				return entries.get(i).getName();
			}
		}
		return name;
	}

    public String getNameById(int id){
        String name = "0";
        for (int i = 0; i < entries.size(); i++){
            if (entries.get(i).getSlotIndex() == id){
                return entries.get(i).getName();
            }
        }
        return name;
    }

    public boolean isUnlockedById(int _id){
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _id) {
                return entries.get(index).isUnlocked();
            }
        }
        return false;
    }

    public boolean isEnabledById(int _bonusHeroIndex) {
        for (int index = 0; index < entries.size(); index++) {
            if (entries.get(index).getSlotIndex() == _bonusHeroIndex) {
                return entries.get(index).isSelected();
            }
        }
        return false;
    }
    
	public void resetEntries(){
		for (int i = 0; i < entries.size(); i++){
			entries.get(i).resetY();
		}
	}
    
	/**
	 * Calls scrollUp, so every entry's y decreases by distance; scrollRight does the opposite.
	 */
	public void scrollLeft(float distance){
		for (int i = 0; i < entries.size(); i++){
			entries.get(i).scrollUp(distance);
		}
	}    

	public void scrollRight(float distance){
		for (int i = 0; i < entries.size(); i++){
			entries.get(i).scrollDown(distance);
		}
	}

    public void loadFromCursor(Cursor cursor, float startX, float startY, ArrayList<Animation[]> allHeroAnimArray){
        // Init and assign starting positions(x,y)
        int curX, curY;
        curX = 0;
        curY = 0;

        Point cell = new Point(curX, curY);
        // An empty cursor adds no entries and leaves scrollBounds unset.
        if ((cursor.getCount() == 0)){
            return;
		}
        cursor.moveToFirst();
        int slotIndex = 0;
        String characterName;

        // slotIndex counts only added entries, so skipped rows do not use up the itemCount budget.
        while (slotIndex < itemCount){

            characterName = cursor.getString(1);
            // Rows whose name passes isAvailableName are skipped without taking a grid cell.
            if (this.isAvailableName(characterName)) {
                cursor.moveToNext();
                continue;
            }
            float unitX = startX + cell.x * cellWidth;
            // Rows grow downward: with startY 400 and cellHeight 50, the second row sits at y 350.
            float unitY = startY - cell.y * cellHeight;
            int characterId2 = Integer.parseInt(cursor.getString(0));
            int unlocked = Integer.parseInt(cursor.getString(2));

            // Column 0 is the character id, 1 the name, 2 the lock flag, 3 the rarity and 4 the
            // display name. The unlocked flag comes from whether this slot's first animation
            // exists, while the frames are picked by character id minus 1.
            entries.add(new CharacterEntry(unitX, unitY, cellWidth, cellHeight, characterId2, slotIndex + 1, cursor.getString(1),
                                            hasAsset(allHeroAnimArray.get(slotIndex)[0]), isLocked(cursor.getString(1), unlocked),
                                                             allHeroAnimArray.get(Integer.parseInt(cursor.getString(0)) - 1) ,cursor.getString(4), Integer.parseInt(cursor.getString(3))));

            // After every seventh added entry the cell wraps to column 0 of the next row: adding
            // the 7th sets slotIndex to 7 and moves to (0,1).
            if (++slotIndex % 7 == 0) {
                cell.x = 0;
                cell.y++;
            }else{
                cell.x++;
            }
            cursor.moveToNext();
        }

		// Covers seven columns and three rows whose bottom edge is two rows below startY; with
		// cellHeight 50 that is y = startY - 100 and height 150.
		scrollBounds = new Bounds(startX, startY - cellHeight * 2, cellWidth * 7, cellHeight * 3);
		Log.i("CharacterList", "scrollBounds.height = " + scrollBounds.height);
        
    }
    
	public void setNameBySlot(int PLAYER_ID, String NAME) {
		for (int i = 0; i < entries.size(); i++){
			if (entries.get(i).getCharacterId() == PLAYER_ID){
				entries.get(i).setDisplayName(NAME);
			}
		}
    
	}
	
    public void disableBySlot(int PLAYER_ID){

        for (int i = 0; i < entries.size(); i++){
            if (entries.get(i).getCharacterId() == PLAYER_ID){
                entries.get(i).setSelected(false);
            }
        }

    }
}
