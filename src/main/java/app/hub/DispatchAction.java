package app.hub;

import android.content.ContentValues;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import ru.qualeza.common.SettingsContract;
import ru.qualeza.hub.HubActivity;

/**
 * The settings panel's handlers, chosen by kind. Kind 0: the log switch (a = HubController, b = its
 * MutableState). Kind 1: the language choice (a = the current language, b = HubActivity).
 */
public final class DispatchAction implements B1.c_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public DispatchAction(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public final Object j(Object value) {
        if (this.kind == 0) {
            ((MutableState) this.b).setValue(value);
            ((HubController) this.a).setLogging((Boolean) value);
        } else if (!value.equals(this.a)) {
            // The language lives in the settings provider; the broadcast makes every Qualeza app follow it.
            HubActivity activity = (HubActivity) this.b;
            ContentValues values = new ContentValues();
            values.put(SettingsContract.COL_VALUE, (String) value);
            activity.getContentResolver().update(SettingsContract.INSTANCE.uriFor(SettingsContract.Keys.UI_LANGUAGE), values, null, null);
            activity.sendBroadcast(new Intent(SettingsContract.ACTION_LANGUAGE).setPackage(activity.getPackageName()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
