/*
 * Keeps a license payload, its signature, a revoked flag and a miss counter per id in private
 * shared preferences, each under a key prefix joined to the id.
 */
package app.hub;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Pair;

public final class LicenseStore {
    public final SharedPreferences prefs;

    public LicenseStore(Context context) {
        C1.i_2.e(context, "context");
        // Uses the application context so the store does not hold on to the passed context; mode 0
        // is private.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("qualeza_hub", 0);
        this.prefs = sharedPreferences;
    }

    public final Pair getLicense(String id) {
        String licenseKey = "license.".concat(id);
        SharedPreferences sharedPreferences = this.prefs;
        String string = sharedPreferences.getString(licenseKey, "");
        if (string == null) {
            string = "";
        }
        String storedSignature = sharedPreferences.getString("licsig.".concat(id), "");
        String signature = storedSignature != null ? storedSignature : "";
        // A missing or empty payload means no license even if a signature is stored; a missing
        // signature comes back as an empty string.
        if (string.length() == 0) {
            return null;
        }
        return new Pair(string, signature);
    }

    public final void revokeLicense(String id) {
        // Removes both license keys and marks the id revoked in one synchronous commit.
        this.prefs.edit().remove("license.".concat(id)).remove("licsig.".concat(id)).putBoolean("licrevoked.".concat(id), true).commit();
    }

    public final void saveLicense(String id, String payload, String signature) {
        C1.i_2.e(payload, "payload");
        C1.i_2.e(signature, "signature");
        SharedPreferences sharedPreferences = this.prefs;
        // Two separate commits: the revoked flag and miss counter are reset first, then the
        // payload and signature are written, so a reader between them sees the reset flags with
        // the old license.
        sharedPreferences.edit().putBoolean("licrevoked.".concat(id), false).putInt("licmiss.".concat(id), 0).commit();
        sharedPreferences.edit().putString("license.".concat(id), payload).putString("licsig.".concat(id), signature).commit();
    }
}
