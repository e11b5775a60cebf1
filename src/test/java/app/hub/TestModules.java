/*
 * Builds Module and ModulePart values for tests, filling each field a test does not vary with
 * fixed text, empty strings or one shared empty list.
 */
package app.hub;

import java.util.Collections;
import java.util.List;

/** Builds catalog entries for tests; only the fields a test varies are parameters. */
public final class TestModules {
    private TestModules() {}

    /**
     * Shortcut for a free module: price 0, not purchased, not disabled.
     */
    public static Module module(String id, String version, String installed, InstallSource install, List<ModulePart> parts) {
        return module(id, version, installed, 0, false, false, install, parts);
    }

    public static Module module(String id, String version, String installed, int price, boolean purchased,
                                boolean disabled, InstallSource install, List<ModulePart> parts) {
        List<String> none = Collections.emptyList();
        // The name is the id plus " name", and the file URL ends in <id>.bin.
        return new Module(id, id + " name", "author", version, "summary", "description", none, none, price,
                "", "https://api.hub.example/files/" + id + ".bin", "", "", none, "", "", "", "", install, parts,
                none, "Extension", false, installed, purchased, disabled);
    }

    public static ModulePart part(String packageName, InstallSource install) {
        // The package name fills both the name fields and the file name of the URL.
        return new ModulePart("https://api.hub.example/files/" + packageName + ".bin", packageName, install,
                packageName, "", "");
    }
}
