/*
 * Read-only content provider that answers license queries from the "qualeza_hub" shared
 * preferences. `query` returns a five-column cursor with at most one row for the requested module.
 * The row carries the stored payload and signature with revoked "0", or empty values with revoked
 * "1" when only a revocation flag is stored. The server time is included in either row. Insert,
 * delete and update return null or 0 and leave the preferences unchanged.
 */
package ru.qualeza.hub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import kotlin.Pair;

/**
 * Отдаёт сохранённую лицензию модуля (или признак отзыва) и время сервера.
 */
public final class LicenseProvider extends ContentProvider {
    public static final int $stable = 0;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // Column order matters: each row added below lists values in exactly this order.
        MatrixCursor c = new MatrixCursor(new String[]{"module", "payload", "signature", "revoked", "time"});
        Context ctx = getContext();
        // Without a context the cursor is returned empty, with no rows.
        if (ctx == null) return c;
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("qualeza_hub", 0);
        String module = uri.getQueryParameter("module");
        // Without a module parameter, the ru.qualeza.pack license is returned.
        if (module == null) module = "ru.qualeza.pack";
        // Sent as a decimal string; "0" when no server time has been stored.
        String server = String.valueOf(prefs.getLong("serverTime", 0L));
        CharSequence payload = prefs.getString("license." + module, "");
        if (payload == null) payload = "";
        String signed = prefs.getString("licsig." + module, "");
        if (signed == null) signed = "";
        // An empty payload counts as no license, even if a signature is stored; an empty signature
        // does not.
        Pair entry = payload.length() == 0 ? null : new Pair(payload, signed);

        // A stored license takes precedence over the revocation flag. Example: with
        // `license.ru.qualeza.pack` = "abc" and no `licsig` key, the row is [ru.qualeza.pack, abc,
        // "", "0", server]. With neither a license nor a revocation flag, the cursor has no rows.
        if (entry != null) c.addRow(new String[]{module, (String) entry.getFirst(), (String) entry.getSecond(), "0", server});
        else if (prefs.getBoolean("licrevoked." + module, false))
            c.addRow(new String[]{module, "", "", "1", server});
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are declined: null here and 0 from `delete` and `update`.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // The same item MIME type is returned for every URI.
        return "vnd.android.cursor.item/qualeza-license";
    }

    @Override
    public int update(Uri u, ContentValues v, String s, String[] a) {
        return 0;
    }
}
