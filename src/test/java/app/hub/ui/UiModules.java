/*
 * Supplies catalog Module and ReleaseInfo values for the UI tests. Only the fields those tests
 * look at are parameters, and every other constructor argument is fixed.
 */
package app.hub.ui;

import app.hub.InstallSource;
import app.hub.Module;
import app.hub.ReleaseInfo;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Catalog entries for the screen tests; only what a test shows is a parameter. */
final class UiModules {
    private UiModules() {}

    static Module module(String name, String version, String installed, int price, boolean purchased, List<ReleaseInfo> changelog) {
        List<String> none = Collections.emptyList();
        // The id lowercases the name and replaces spaces with underscores, so "Big Map" gives
        // "ru.example.big_map". A price above zero is the only case that sets the pay code.
        return new Module("ru.example." + name.toLowerCase().replace(' ', '_'), name, "Автор", version, "Кратко о " + name,
                "Описание " + name, Arrays.asList("Первая возможность"), changelog, price, "",
                "https://api.hub.example/files/x.bin", "", "", none, price > 0 ? "PAY-42" : "", "", "", "",
                InstallSource.APK, Collections.emptyList(), none, "Settings", false, installed, purchased, false);
    }

    static ReleaseInfo release(String version, String date, String... notes) {
        return new ReleaseInfo(version, date, Arrays.asList(notes));
    }
}
