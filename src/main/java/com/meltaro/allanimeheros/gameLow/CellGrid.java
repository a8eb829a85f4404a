/*
 * Builds a grid of selectable cells from database rows and answers lookups on them by cell id.
 * loadCells reads one row per cell from a cursor offset, lays the cells out three to a row going
 * down from a start point, and fills the shared cells list. Each lookup scans that list for the
 * first cell whose id matches and falls back to a default when none does. shiftUp and shiftDown
 * move all cells together, and resetGroup clears flags by group.
 */
package com.meltaro.allanimeheros.gameLow;

import android.database.Cursor;
import android.graphics.Point;

import engine.graphics.TextureRegion;
import engine.math.Bounds;

import java.util.ArrayList;

public class CellGrid {

    /**
     * Filled by loadCells, which appends without clearing, so a second load adds cells after the
     * first ones.
     */
    public ArrayList<GridCell> cells;
    public int columns = 3, rows, spacing = 1;
    public float cellWidth, cellHeight;
    public int cellCount;
    /**
     * Set only by a loadCells call on a non-empty cursor; until then it stays null.
     */
    Bounds bounds;

    public CellGrid(int cellCount, int cellWidth, int cellHeight) {
        cells = new ArrayList<GridCell>();
        this.cellCount = cellCount;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        // rows is rounded up from cellCount over the three columns, e.g. 7 cells give ceil(2.33) =
        // 3 rows.
        this.rows = (int) Math.ceil((float) cellCount / columns);
    }

    public void loadCells(Cursor cursor, float startX, float startY, TextureRegion[] normalTextures, TextureRegion[] selectedTextures, int offset) {

        Point point = new Point(0, 0);
        int entityId = 0;

        // An empty cursor returns before any cell or bounds is made.
        if (cursor.getCount() == 0) {
            return;
        }

        // Precondition: the cursor holds rows offset through offset + cellCount - 1, and both
        // texture arrays hold at least cellCount entries, since they are indexed by cell position,
        // not by row.
        cursor.moveToPosition(offset);
        while (cursor.getPosition() < offset + cellCount) {
            // Arguments are evaluated left to right, so the group sees entityId before the
            // increment and the id sees it after: the first cell gets group 100 and id 1, the
            // second group 101 and id 2, and textures come from index id - 1. Column 1 gives the
            // type name and column 2 the power, parsed as an int.
            cells.add(new GridCell(startX + point.x * cellWidth, startY - point.y * cellHeight, cellWidth,
                    cellHeight, 100 + entityId, ++entityId, cursor.getString(1),
                    isPresent(normalTextures[entityId - 1]),
                    isUnavailable(cursor.getString(1), Integer.parseInt(cursor.getString(2))),
                    normalTextures[entityId - 1], selectedTextures[entityId - 1]));

            // A row holds three cells: after ids 3, 6 and so on, x resets and y moves down one
            // row, so id 4 sits in column 0, cellHeight below startY.
            if ((entityId % 3) == 0) {
                point.x = 0;
                point.y++;
            } else {
                point.x++;
            }

            cursor.moveToNext();

        }
        // The bounds always span three cells wide and two high, starting one row below startY,
        // whatever rows holds.
        bounds = new Bounds(startX, startY - cellHeight, cellWidth * 3, cellHeight * 2);
    }

    private boolean isUnavailable(String typeName, int power) {
        return typeName == null || power == 0;
    }

    private boolean isPresent(TextureRegion region) {
        return region != null;
    }

    /**
     * Returns the cell itself as bounds. An unknown id yields the first cell, and an empty list
     * throws IndexOutOfBoundsException.
     */
    public Bounds selectCell(int id) {
        GridCell cell=cells.get(0);

        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == id) {
                cell=cells.get(i);
                break;
            }
        }

        return cell.asRect();
    }

    /**
     * Falls back to defaultImage both when no cell has the id and when that cell has no texture.
     */
    public TextureRegion getNormalTexture(int id, TextureRegion defaultImage) {

        TextureRegion image = defaultImage;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == id) {
                if (cells.get(i).getNormalTexture() == null) {
                    image = defaultImage;
                } else
                    image = cells.get(i).getNormalTexture();
                break;
            }
        }

        return image;
    }

    public TextureRegion getSelectedTexture(int id, TextureRegion defaultImage) {

        TextureRegion image = defaultImage;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == id) {

                if (cells.get(i).getSelectedTexture() == null) {
                    image = defaultImage;
                } else
                    image = cells.get(i).getSelectedTexture();
                break;
            }
        }

        return image;
    }

    /**
     * Returns 0 when no cell matches. Loaded groups start at 100.
     */
    public int getGroupOf(int id) {

        int type = 0;

        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == id) {
                type = cells.get(i).getGroup();
                break;
            }
        }

        return type;
    }

    /**
     * Returns null when no cell matches, or when the matching cell had no normal texture, because
     * its kind is then never set.
     */
    public FighterProfile.Stage getKindOf(int id) {

        FighterProfile.Stage type = null;

        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == id) {
                type = cells.get(i).getKind();
                break;
            }
        }

        return type;
    }

    /**
     * A cell is enabled when it got a normal texture at load. Unknown ids give false.
     */
    public boolean isCellEnabled(int index) {

        boolean closable = false;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == index) {
                closable = cells.get(i).isEnabled();
                break;
            }
        }
        return closable;
    }

    /**
     * False for unknown ids and for any cell without a normal texture.
     */
    public boolean isCellFlagged(int index) {

        boolean flagged = false;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getCellId() == index) {
                flagged = cells.get(i).isFlagged();
                break;
            }
        }
        return flagged;
    }

    /**
     * Each cell's y drops by amount, because GridCell.moveUp subtracts; shiftDown adds instead.
     */
    public void shiftUp(float amount) {

        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).moveUp(amount);
        }
    }

    public void shiftDown(float amount) {

        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).moveDown(amount);
        }
    }

    /**
     * Clears the flag on every cell with this group value and leaves positions and enabled state
     * as they are.
     */
    public void resetGroup(int type) {

        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getGroup() == type) {
                cells.get(i).setFlagged(false);
            }
        }
    }

}
