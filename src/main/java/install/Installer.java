package install;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Installs APKs without root: one PackageInstaller session with every file (an app and its splits,
 * or several parts of one package), committed with a PendingIntent back to the app. When the system
 * asks the user to confirm, the confirmation screen is started; the outcome is logged.
 */
public final class Installer {
    static final String ACTION = "ru.qualeza.hub.action.INSTALL_STATUS";
    private static final String TAG = "QualezaHub";

    private Installer() {
    }

    /** Items are the downloaded APK files (File or path String). */
    public static void installPackages(Context context, List items) throws IOException {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        int sessionId = installer.createSession(params);
        PackageInstaller.Session session = installer.openSession(sessionId);
        try {
            int index = 0;
            for (Object item : items) {
                File file = item instanceof File ? (File) item : new File(String.valueOf(item));
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = session.openWrite("part" + index++ + ".apk", 0, file.length())) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, n);
                    }
                    session.fsync(out);
                }
            }
            app.registerReceiver(new StatusReceiver(), new IntentFilter(ACTION), receiverFlags());
            Intent status = new Intent(ACTION).setPackage(app.getPackageName());
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
            PendingIntent callback = PendingIntent.getBroadcast(app, sessionId, status, flags);
            session.commit(callback.getIntentSender());
        } catch (IOException | RuntimeException e) {
            session.abandon();
            throw e;
        } finally {
            session.close();
        }
    }

    private static int receiverFlags() {
        // Context.RECEIVER_NOT_EXPORTED (API 33): the status comes from the system through our PendingIntent
        return Build.VERSION.SDK_INT >= 33 ? 4 : 0;
    }

    /** Starts the system's confirmation when asked, and unregisters itself on the final status. */
    static final class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (confirm != null) {
                    context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            }
            Log.i(TAG, "install " + intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) + ": status " + status
                    + " " + intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
            try {
                context.getApplicationContext().unregisterReceiver(this);
            } catch (IllegalArgumentException ignored) {
                // already gone
            }
        }
    }
}
