/*
 * Shows a plain ListView of the metadata passed in "snapshotmetaList", each row labelled with O0()
 * and the description. Tapping a row finishes the activity with RESULT_OK.
 */
package com.meltaro.allanimeheros.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the versions of a save that are in conflict, head first, and returns the one the player
 * picks as "snapshotmeta", echoing "conflictId" and "retrycount". Back cancels.
 */
public class SelectSnapshotActivity extends Activity {
    ArrayList<com.google.android.gms.games.q.e> snapshots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because the loop below iterates the list directly.
        snapshots = getIntent().getParcelableArrayListExtra("snapshotmetaList");
        ArrayList<String> labels = new ArrayList<>();
        for (com.google.android.gms.games.q.e snapshot : snapshots) {
            labels.add(snapshot.O0() + ": " + snapshot.getDescription());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
        setContentView(list);
    }

    void choose(int position) {
        Intent result = new Intent();
        // The position indexes snapshots directly, which works because labels was built in the
        // same order.
        result.putExtra("snapshotmeta", snapshots.get(position));
        result.putExtra("conflictId", getIntent().getStringExtra("conflictId"));
        // retrycount falls back to 0 when the launching intent lacks it.
        result.putExtra("retrycount", getIntent().getIntExtra("retrycount", 0));
        setResult(RESULT_OK, result);
        finish();
    }
}
