/*
 * Stores one row per character in a single SQLite table keyed by an integer _id, holding a name,
 * an integer flag, a transformation count and an unlocked-transformation value. Reads build
 * CharacterRecord objects by fetching every column as a string and parsing the numeric ones.
 * Writes go through ContentValues keyed by column name. Any schema version change, up or down,
 * drops the table and recreates it empty.
 */
package com.meltaro.allanimeheros.gameLow;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CharacterStatusDb extends SQLiteOpenHelper {

    public CharacterStatusDb(Context context) {
        // This is version 1 of CharactersStatus.db; raising or lowering the number triggers
        // onUpgrade or onDowngrade, and both of them wipe the stored rows.
        super(context, "CharactersStatus.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The getters read columns by index 0 to 4 in the order of their projection arrays, so a
        // renamed column must be changed here, in both projections and in every ContentValues key.
        db.execSQL("CREATE TABLE CharactersStatus (_id INTEGER PRIMARY KEY,characterName TEXT,false INTEGER,howManyTransformation TEXT,unlockedTrans INTEGER)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS CharactersStatus");
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    public Cursor queryAll() {
        // Returns an open cursor over every row, and the caller must close it.
        return getWritableDatabase().rawQuery("select * from CharactersStatus", null);
    }

    /**
     * Assumes a row with this id exists. When none does, moveToFirst leaves the cursor before the
     * first row and the getString calls throw instead of returning null. Columns 2 and 3 go
     * through Integer.parseInt, so a null or non-numeric value there throws NumberFormatException.
     */
    public CharacterRecord getCharacterById(int id) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(
                "CharactersStatus",
                new String[]{"_id", "characterName", "false", "howManyTransformation", "unlockedTrans"},
                "_id=?",
                new String[]{String.valueOf(id)},
                null,
                null,
                null,
                null
        );

        if (cursor != null) {
            cursor.moveToFirst();
        }

        CharacterRecord characterRecord  = new CharacterRecord(
                Integer.parseInt(cursor.getString(0)),
                cursor.getString(1),
                Integer.parseInt(cursor.getString(2)),
                Integer.parseInt(cursor.getString(3)),
                cursor.getString(4)
        );

        cursor.close();

        return characterRecord;
    }
    /**
     * Unlike getCharacterById, this returns null when no row has the name; if several rows share
     * the name, the first row the cursor yields is used.
     */
    public CharacterRecord getCharacterByName(String characterName) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(
                "CharactersStatus",
                new String[]{"_id", "characterName", "false", "howManyTransformation", "unlockedTrans"},
                "characterName=?",
                new String[]{characterName},
                null,
                null,
                null,
                null
        );

        CharacterRecord characterRecord = null;

        if (cursor != null && cursor.moveToFirst()) {
            characterRecord = new CharacterRecord(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    Integer.parseInt(cursor.getString(2)),
                    Integer.parseInt(cursor.getString(3)),
                    cursor.getString(4)
            );
        }

        if (cursor != null) {
            cursor.close();
        }

        return characterRecord;
    }
    public boolean insertCharacter( int _id,String characterName, int flag, int howManyTransformation,String unlockedTrans ) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", _id);
        contentValues.put("characterName", characterName);
        contentValues.put("false", flag);
        contentValues.put("howManyTransformation", howManyTransformation);
        contentValues.put("unlockedTrans", unlockedTrans);
        // insert returns -1 when the row can't be added, for example when the _id already exists
        // as primary key, so a duplicate id gives false.
        long result = db.insert("CharactersStatus", null, contentValues);
        return result != -1;
    }
    /**
     * Each update method below rewrites _id with the same value it matches on. Each returns true
     * whether or not any row matched, because the count from db.update is discarded.
     */
    public boolean updateFlag(String characterId, int flag) {
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", characterId);
            contentValues.put("false", flag);
            db.update("CharactersStatus", contentValues, "_id = ?", new String[]{characterId});
            return true;
    }
    public boolean updateTransformation(String characterId, int howManyTransformation,String unlockedTrans) {
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", characterId);
            contentValues.put("howManyTransformation", howManyTransformation);
            contentValues.put("unlockedTrans", unlockedTrans);
            db.update("CharactersStatus", contentValues, "_id = ?", new String[]{characterId});
            return true;
    }
    public boolean updateUnlockedTrans(String characterId,  String unlockedTrans) {
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", characterId);
            contentValues.put("unlockedTrans", unlockedTrans);
            db.update("CharactersStatus", contentValues, "_id = ?", new String[]{characterId});
            return true;
    }
    /**
     * Overwrites every column of an existing row and never inserts, so for an unknown id nothing
     * changes and true is still returned.
     */
    public boolean replaceCharacter(String characterId,String characterName, int flag, int howManyTransformation,String unlockedTrans) {
        SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_id", characterId);
            contentValues.put("characterName", characterName);
            contentValues.put("false", flag);
            contentValues.put("howManyTransformation", howManyTransformation);
            contentValues.put("unlockedTrans", unlockedTrans);
            db.update("CharactersStatus", contentValues, "_id = ?", new String[]{characterId});
            return true;
    }
}
