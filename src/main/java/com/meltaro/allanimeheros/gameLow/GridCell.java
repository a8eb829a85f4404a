/*
 * A rectangle that also carries a cell's textures, id, group, enabled and flagged state, and a
 * parsed kind. Its position comes from Bounds, and only its y changes afterward.
 */
package com.meltaro.allanimeheros.gameLow;

import engine.graphics.TextureRegion;
import engine.math.Bounds;

public class GridCell extends Bounds {

    private TextureRegion normalTexture, selectedTexture;
    private boolean enabled, flagged;
    private int group, cellId;
    private FighterProfile.Stage kind;

    public GridCell(float x, float y, float width, float height, int group, int cellId, String string,
                    boolean present, boolean unavailable, TextureRegion normalImage, TextureRegion selectedImage) {
        super(x, y, width, height);
        this.group = group;
        this.cellId = cellId;
        this.enabled = present;
        this.flagged = unavailable;
        normalTexture = normalImage;
        selectedTexture = selectedImage;
        // A cell without a texture is never flagged and keeps a null kind. With a texture, string
        // must be non-null and must name a Stage constant, or the conversion throws.
        if (!present) this.flagged = false;
        else {
            // Uppercases, trims and removes all whitespace, so "water type" becomes "WATERTYPE".
            String g = string.toUpperCase().trim().replaceAll("\\s+", "");
            kind = FighterProfile.Stage.valueOf(g);
        }
    }

    /**
     * Returns this object, not a copy, so later moves show through any result held by a caller.
     */
    public Bounds asRect() {
        return this;
    }

    public TextureRegion getNormalTexture() {
        return normalTexture;
    }

    public FighterProfile.Stage getKind() {
        return kind;
    }

    public int getCellId() {
        return cellId;
    }

    public TextureRegion getSelectedTexture() {
        return selectedTexture;
    }

    public int getGroup() {
        return group;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Subtracts from y, so moveUp lowers the y value; moveDown adds to it.
     */
    public void moveUp(float f) {
        lowerLeft.y -= f;
    }

    public void moveDown(float f) {
        lowerLeft.y += f;
    }

    public void setFlagged(boolean value) {
        flagged = value;
    }

}
