// Stand-in for Google Play services' DataHolder: rows of named columns, and their count.
package com.google.android.gms.common.data;

import android.content.ContentValues;

import java.util.List;

public final class DataHolder {
    public final List<ContentValues> rows;
    private final int count;

    public DataHolder(List<ContentValues> rows) {
        this.rows = rows;
        this.count = rows.size();
    }

    public int getCount() {
        return count;
    }

    /** Frees the rows: none can be read after. */
    public void close() {
        rows.clear();
    }
}
