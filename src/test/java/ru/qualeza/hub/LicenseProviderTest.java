/*
 * Checks LicenseProvider's rows against what LicenseStore saved, where each row has five string
 * columns in the order module, payload, signature, revoked flag and server time. One test covers
 * the default module and the serverTime read from the qualeza_hub preferences. The other covers
 * revocation, an unknown module and a fresh save after revocation.
 */
package ru.qualeza.hub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import app.hub.LicenseStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * With no authority argument, Robolectric registers the provider under the authority its
     * manifest entry declares.
     */
    private final LicenseProvider provider = Robolectric.setupContentProvider(LicenseProvider.class);

    /**
     * Returns the first row as strings, or null when the cursor is empty. The column count is
     * asserted first, so even an empty answer must still carry all five columns.
     */
    private String[] row(String module) {
        Cursor c = provider.query(Uri.parse("content://ru.qualeza.hub.license/" + (module == null ? "" : "?module=" + module)), null, null, null, null);
        assertEquals(5, c.getColumnCount());
        if (!c.moveToFirst()) return null;
        String[] values = new String[5];
        for (int i = 0; i < 5; i++) values[i] = c.getString(i);
        return values;
    }

    @Test
    public void storedLicenceIsServedWithServerTimeAndPackIsTheDefault() {
        LicenseStore store = new LicenseStore(context);
        store.saveLicense("ru.qualeza.pack", "payload", "sig");
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the query that follows
        // already sees this value in the fifth column.
        context.getSharedPreferences("qualeza_hub", 0).edit().putLong("serverTime", 1767225600L).commit();
        // The query has no module parameter, yet the row is for ru.qualeza.pack; this is what
        // makes it the default.
        assertArrayEquals(new String[]{"ru.qualeza.pack", "payload", "sig", "0", "1767225600"}, row(null));
        assertEquals("payload", store.getLicense("ru.qualeza.pack").getFirst());
    }

    @Test
    public void revokedLicenceGivesRevokedRowAndUnknownModuleNone() {
        LicenseStore store = new LicenseStore(context);
        store.saveLicense("a.b", "payload", "sig");
        store.revokeLicense("a.b");
        assertNull(store.getLicense("a.b"));
        // For a revoked licence, payload and signature come back empty and the flag is 1; the
        // server time is 0 because this test stores none.
        assertArrayEquals(new String[]{"a.b", "", "", "1", "0"}, row("a.b"));
        assertNull(row("c.d"));
        // A new licence clears the revoked flag.
        store.saveLicense("a.b", "p2", "");
        assertArrayEquals(new String[]{"a.b", "p2", "", "0", "0"}, row("a.b"));
    }
}
