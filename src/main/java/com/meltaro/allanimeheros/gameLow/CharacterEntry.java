/*
 * Holds one selectable character cell: a Bounds rectangle placed in a grid, plus the character's
 * ids, flags, rarity, display name and animation set. CharacterList builds these from database
 * rows and shifts their y position while scrolling, and resetY returns each cell to its starting
 * row.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.graphics.Animation;
import engine.math.Bounds;

public class CharacterEntry extends Bounds {
    /**
     * Starting y, kept so resetY can undo any amount of scrolling.
     */
    private final float baseY;
    private int characterId; //playerId
    private int slotIndex;
    private boolean unlocked;
    private boolean selected;
    private String displayName;
    private Animation frames[];
    private FighterProfile.Hero characterType;
    private int rarity;

    CharacterEntry(float x, float y, float width, float height, //Bounds
                               int characterId, int slot, //id slot
                               String characterName1, boolean unlocked1, boolean selected1,
                               Animation[] frames1, String displayName, int rarity){
            super(x, y, width, height);
            baseY = y;
            this.characterId = characterId;
            slotIndex = slot;
            unlocked = unlocked1;
            selected = selected1;
            this.displayName = displayName;
            frames = frames1;
            this.rarity = rarity;
            // A locked entry is never selected and keeps a null type. An unlocked one maps its
            // name, upper-cased and trimmed, onto a Hero constant, and Enum.valueOf throws if no
            // constant matches.
            if (unlocked1 == false) {
                selected = false;
            }else {
                characterType = FighterProfile.Hero.valueOf(characterName1.toUpperCase().trim());
            }
	}

    public Bounds asBounds() {
        return this;
    }

    public Animation getFrame(int index) {
        return frames[index];
    }

    public FighterProfile.Hero getType() {
        return characterType;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public int getRarity() {
        return rarity;
    }

    public String getName() {
        return displayName;
    }

    public int getCharacterId() {
        return characterId;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isSelected() {
        return selected;
    }
    
    public void resetY(){
		lowerLeft.y = baseY;
    }
    
    /**
     * Scrolling only moves the lower-left y: scrollUp lowers it and scrollDown raises it.
     */
    public void scrollUp(float amount){
		lowerLeft.y -= amount;
    }
    
    public void scrollDown(float amount){
		lowerLeft.y += amount;
    }

    public void setSelected(boolean selected1) {
        selected = selected1;
    }

    public void setDisplayName(String displayName1) {
        displayName = displayName1;
    }
}
