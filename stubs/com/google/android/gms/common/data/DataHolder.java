// Stand-in for Google Play services' DataHolder: rows of named columns, and their count (s).
package com.google.android.gms.common.data;

import android.content.ContentValues;

import java.util.List;

public final class DataHolder {
    public final List<ContentValues> rows;
    public final int s;

    public DataHolder(List<ContentValues> rows) {
        this.rows = rows;
        this.s = rows.size();
    }

    /** Frees the rows: none can be read after. */
    public void close() {
        rows.clear();
    }
}
