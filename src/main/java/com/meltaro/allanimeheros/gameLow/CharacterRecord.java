package com.meltaro.allanimeheros.gameLow;

/**
 * One row of the CharactersStatus table, as CharacterStatusDb reads it: columns _id,
 * characterName, "false" (unlocked 0/1), howManyTransformation and unlockedTrans (one 0/1 flag per
 * form, space-separated, e.g. "1 0 0"). Callers read only the id and the two transformation
 * columns, so the name and the unlocked flag are not kept.
 */
public class CharacterRecord {
    private final int id;
    private final int transformationCount;
    private final String transformationStates;

    public CharacterRecord(int id, String name, int unlockedFlag, int transformationCount,
            String transformationStates) {
        this.id = id;
        this.transformationCount = transformationCount;
        this.transformationStates = transformationStates;
    }

    public int getId() {
        return id;
    }

    public int getTransformationCount() {
        return transformationCount;
    }

    public String getTransformationStates() {
        return transformationStates;
    }
}
