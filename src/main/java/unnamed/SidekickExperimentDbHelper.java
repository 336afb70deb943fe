/*
 * Keeps two integer flags in a single row (_id 1) of an SQLite table. It exposes them as a one-row
 * MatrixCursor with the derived columns in_treatment, in_control and sidekick_rendered.
 * updateColumn writes one flag and inserts the row on first use. getColumnValue reads one flag
 * back, and queryExperimentInfo combines two such reads into the cursor. Every method logs and
 * swallows its errors, so callers see 0 or null instead of exceptions.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Arrays;

public final class SidekickExperimentDbHelper extends SQLiteOpenHelper
{
    private static final String TAG = "SidekickExperimentInfoM";
    private static final String TABLE = "experiment_info";
    private static final String COLUMN_TREATMENT_INFO = "treatment_info";
    private static final String COLUMN_SIDEKICK_RENDERED = "sidekick_rendered";

    public SidekickExperimentDbHelper(
            Context context,
            String database,
            SQLiteDatabase.CursorFactory factory,
            int version)
    {
        super(context, database, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        try
        {
            // If creation fails, the error is only logged, and later reads of the missing table
            // fall back to 0.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, "
                    + "treatment_info INTEGER NOT NULL DEFAULT 0, "
                    + "sidekick_rendered INTEGER NOT NULL DEFAULT 0)");
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Failed to create table", e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        try
        {
            // Any version change drops the table and its stored values, then recreates it empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Failed to upgrade table", e);
        }
    }

    /**
     * Works as an upsert of the single row: update _id 1 first, and insert only if nothing
     * matched. The insert supplies no _id, but INTEGER PRIMARY KEY aliases SQLite's rowid, so the
     * first row in an empty table gets 1 and later updates find it.
     */
    public final void updateColumn(int value, String column)
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(column, value);
            // The update and the fallback insert commit together. If either throws,
            // setTransactionSuccessful is skipped and endTransaction rolls both back.
            db.beginTransaction();
            try
            {
                final int updatedRows = db.update(TABLE, cv, "_id = ?", new String[] {"1"});
                if (updatedRows == 0)
                {
                    db.insert(TABLE, null, cv);
                }
                db.setTransactionSuccessful();
                Log.i(TAG, "Updated table successfully, column: " + column + "" + value);
            }
            catch (Throwable e)
            {
                Log.e(TAG, "Failed during transaction, column: " + column, e);
            }
            finally
            {
                db.endTransaction();
            }
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Failed to update column: " + column, e);
        }
    }

    /**
     * Returns the column's int from row 1. It returns 0 when the row is missing, the query fails
     * or the database cannot be opened, so a missing value looks the same as a stored 0.
     */
    public final int getColumnValue(String column)
    {
        try
        {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = null;
            try
            {
                cursor = db.query(TABLE, new String [] {column}, "_id = ?", new String[] {"1"}, null,
                        null, null);
                if (cursor != null && cursor.moveToFirst())
                {
                    return cursor.getInt(0);
                }
            }
            catch (Throwable e)
            {
                Log.e(TAG, "Failed to get column during query: " + column, e);
            }
            finally
            {
                // This runs even after the early return above, so the cursor is closed on every
                // path.
                if (cursor != null)
                {
                    cursor.close();
                }
            }
        }
        catch (Throwable e)
        {
            Log.e(TAG, "Failed to get column: " + column, e);
        }
        return 0;
    }

    public final MatrixCursor queryExperimentInfo(String[] projection)
    {
        final int treatmentValue;
        final boolean sidekickRendered;
        try
        {
            // Each flag comes from its own getColumnValue query, and a missing row yields 0 for
            // both.
            treatmentValue = getColumnValue(COLUMN_TREATMENT_INFO);
            sidekickRendered = getColumnValue(COLUMN_SIDEKICK_RENDERED) == 1;
            // A null projection asks for all three known columns in a fixed order.
            if (projection == null)
            {
                projection = new String[] {"in_treatment", "in_control", "sidekick_rendered"};
            }
            String projectionList = Arrays.toString(projection);
            Log.i(TAG, new StringBuilder(projectionList.length() + 16).append("Sidekick query: ")
                    .append(projectionList).toString());
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();

            for (String column : projection)
            {
                // Example: treatment_info 2 with sidekick_rendered 1 gives in_treatment 0,
                // in_control 1 and sidekick_rendered 1. A stored value other than 1 or 2 gives 0
                // for both treatment columns.
                switch (column)
                {
                    case "in_treatment":
                        row.add((treatmentValue == 1 ? 1 : 0));
                        break;
                    case "in_control":
                        row.add((treatmentValue == 2 ? 1 : 0));
                        break;
                    case "sidekick_rendered":
                        row.add((sidekickRendered ? 1 : 0));
                        break;
                    default:
                        Log.w(TAG, new StringBuilder(16 + column.length())
                                .append("Unknown column: ").append(column).toString());
                        // An unknown name still gets a null slot, so the row keeps one value for
                        // each projection entry.
                        row.add(null);
                        break;
                }
            }
            return cursor;
        }
        catch (Throwable e)
        {
            Log.e(TAG, "query failed.", e);
        }
        // Reached only after a failure above. For example, a null projection entry makes the
        // switch throw NullPointerException.
        return null;
    }
}
