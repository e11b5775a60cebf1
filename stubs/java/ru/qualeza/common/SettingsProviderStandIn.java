package ru.qualeza.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the settings app's provider (content://ru.qualeza.x50.settings), another program of
 * the head unit that can't be had here; the start and the tests register it. It answers
 * /key/<key> with one row (key, value) for ui.language while {@link #language} is not null, and
 * stores the language an update of that key sends.
 */
public final class SettingsProviderStandIn extends ContentProvider {
    public static volatile String language;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {SettingsContract.COL_KEY, SettingsContract.COL_VALUE});
        String key = uri.getLastPathSegment();
        if (SettingsContract.Keys.UI_LANGUAGE.equals(key) && language != null) {
            cursor.addRow(new Object[] {key, language});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!SettingsContract.Keys.UI_LANGUAGE.equals(uri.getLastPathSegment())) return 0;
        language = values.getAsString(SettingsContract.COL_VALUE);
        return 1;
    }
}
