/*
 * Immutable module record holding catalog data, payment and license fields, install source and
 * local install state, with value equality over all 26 fields. getStatus turns price, purchase
 * flag, available and installed version, disabled flag and install sources into one ModuleStatus.
 * isApkOnly, isMagiskOnly and getCandidatePaths read the per-part install sources when parts is
 * non-empty and the module's own install field otherwise. copy rebuilds a module with a new
 * version, installed version or disabled flag chosen by a bit mask.
 */
package app.hub;

import app.hub.ui2.HubUtils;
import java.util.ArrayList;
import java.util.List;

public final class Module {
    public final String id;
    public final String name;
    public final String author;
    public final String version;
    public final String summary;
    public final String description;
    public final List features;
    public final List changelog;
    /**
     * Any value above zero makes getStatus return BUY until purchased is true, whatever the
     * install state.
     */
    public final int price;
    public final String iconUrl;
    public final String fileUrl;
    public final String sha256;
    public final String certSha256;
    public final List devices;
    public final String payCode;
    public final String donateUrl;
    public final String licensePayload;
    public final String licenseSignature;
    /**
     * Decides the install kind only when parts is empty; with parts, each ModulePart's own install
     * decides.
     */
    public final InstallSource install;
    public final List parts;
    public final List freeze;
    public final String iconName;
    public final boolean beta;
    /**
     * Zero length means not installed; otherwise compared piece by piece with version in
     * getStatus.
     */
    public final String installedVersion;
    public final boolean purchased;
    /**
     * An installed, disabled module reports ENABLE from getStatus unless an update is found first.
     */
    public final boolean disabled;

    /**
     * Arguments come in field declaration order; that position is also the bit number copy's mask
     * uses for a field (version 3, installedVersion 23, disabled 25).
     */
    public Module(String id, String name, String author, String version, String summary, String description, List features, List changelog, int price, String iconUrl, String fileUrl, String sha256, String certSha256, List devices, String payCode, String donateUrl, String licensePayload, String licenseSignature, InstallSource install, List parts, List freeze, String iconName, boolean beta, String installedVersion, boolean purchased, boolean disabled) {
        C1.i_2.e(description, "description");
        C1.i_2.e(features, "features");
        C1.i_2.e(changelog, "changelog");
        C1.i_2.e(iconUrl, "iconUrl");
        C1.i_2.e(fileUrl, "fileUrl");
        C1.i_2.e(sha256, "sha256");
        C1.i_2.e(certSha256, "certSha256");
        C1.i_2.e(devices, "devices");
        C1.i_2.e(payCode, "payCode");
        C1.i_2.e(donateUrl, "donateUrl");
        C1.i_2.e(licensePayload, "licensePayload");
        C1.i_2.e(licenseSignature, "licenseSignature");
        C1.i_2.e(install, "install");
        C1.i_2.e(parts, "parts");
        C1.i_2.e(freeze, "freeze");
        C1.i_2.e(iconName, "iconName");
        C1.i_2.e(installedVersion, "installedVersion");
        this.id = id;
        this.name = name;
        this.author = author;
        this.version = version;
        this.summary = summary;
        this.description = description;
        this.features = features;
        this.changelog = changelog;
        this.price = price;
        this.iconUrl = iconUrl;
        this.fileUrl = fileUrl;
        this.sha256 = sha256;
        this.certSha256 = certSha256;
        this.devices = devices;
        this.payCode = payCode;
        this.donateUrl = donateUrl;
        this.licensePayload = licensePayload;
        this.licenseSignature = licenseSignature;
        this.install = install;
        this.parts = parts;
        this.freeze = freeze;
        this.iconName = iconName;
        this.beta = beta;
        this.installedVersion = installedVersion;
        this.purchased = purchased;
        this.disabled = disabled;
    }

    // Copies the module; a set bit in the mask keeps the original value instead of the given one.
    public static Module copy(Module module, String newVersion, String newInstalledVersion, boolean newDisabled, int mask) {
        String id = module.id;
        String name = module.name;
        String author = module.author;
        String version;
        if ((mask & 8) != 0) {
            version = module.version;
        } else {
            version = newVersion;
        }
        String summary = module.summary;
        String description = module.description;
        List features = module.features;
        List changelog = module.changelog;
        int price = module.price;
        String iconUrl = module.iconUrl;
        String fileUrl = module.fileUrl;
        String sha256 = module.sha256;
        String certSha256 = module.certSha256;
        List devices = module.devices;
        String payCode = module.payCode;
        String donateUrl = module.donateUrl;
        String licensePayload = module.licensePayload;
        String licenseSignature = module.licenseSignature;
        InstallSource install = module.install;
        List parts = module.parts;
        List freeze = module.freeze;
        String iconName = module.iconName;
        boolean beta = module.beta;
        String installedVersion;
        if ((mask & 0x800000) != 0) {
            installedVersion = module.installedVersion;
        } else {
            installedVersion = newInstalledVersion;
        }
        boolean purchased = module.purchased;
        // Starts from the new value and falls back to the old one only when bit 25 is set, the
        // same rule the two branches above follow.
        boolean disabled = newDisabled;
        if ((mask & 0x2000000) != 0) {
            disabled = module.disabled;
        }
        C1.i_2.e(id, "");
        C1.i_2.e(name, "name");
        C1.i_2.e(author, "author");
        C1.i_2.e(version, "version");
        C1.i_2.e(summary, "summary");
        C1.i_2.e(description, "description");
        C1.i_2.e(features, "features");
        C1.i_2.e(changelog, "changelog");
        C1.i_2.e(iconUrl, "iconUrl");
        C1.i_2.e(fileUrl, "fileUrl");
        C1.i_2.e(sha256, "sha256");
        C1.i_2.e(certSha256, "certSha256");
        C1.i_2.e(devices, "devices");
        C1.i_2.e(payCode, "payCode");
        C1.i_2.e(donateUrl, "donateUrl");
        C1.i_2.e(licensePayload, "licensePayload");
        C1.i_2.e(licenseSignature, "licenseSignature");
        C1.i_2.e(install, "install");
        C1.i_2.e(parts, "parts");
        C1.i_2.e(freeze, "freeze");
        C1.i_2.e(iconName, "iconName");
        C1.i_2.e(installedVersion, "installedVersion");
        return new Module(id, name, author, version, summary, description, features, changelog, price, iconUrl, fileUrl, sha256, certSha256, devices, payCode, donateUrl, licensePayload, licenseSignature, install, parts, freeze, iconName, beta, installedVersion, purchased, disabled);
    }

    /**
     * Checks run in priority order: an unpaid priced module is BUY even when installed, and an
     * uninstalled one is INSTALL before any version is compared.
     */
    public final ModuleStatus getStatus() {
        ModuleStatus moduleStatus;
        if (price > 0 && !purchased) {
            moduleStatus = ModuleStatus.BUY;
        } else if (!hasInstalledVersion()) {
            moduleStatus = ModuleStatus.INSTALL;
        } else {
            String availableVersion = version;
            String localVersion = installedVersion;
            // Numeric comparison runs only when the two version strings differ; identical strings
            // go straight to the enabled and disabled decision below.
            if (!C1.i_2.a(availableVersion, localVersion)) {
                // Each version is split on dots and every piece is converted by K1.p.V; null
                // results are caught by the loops below.
                Iterable availableParts = K1.i_2.m0(availableVersion, new char[]{'.'});
                ArrayList availableNumbers = new ArrayList<>(p1.m_2.j0(availableParts));
                for (String part : (Iterable<String>) availableParts) {
                    availableNumbers.add(K1.p.V(part));
                }
                Iterable localParts = K1.i_2.m0(localVersion, new char[]{'.'});
                ArrayList localNumbers = new ArrayList<>(p1.m_2.j0(localParts));
                for (String part : (Iterable<String>) localParts) {
                    localNumbers.add(K1.p.V(part));
                }
                // A version part that is not a number always counts as an update
                for (Object number : availableNumbers) {
                    if (number == null) {
                        return ModuleStatus.UPDATE;
                    }
                }
                for (Object number : localNumbers) {
                    if (number == null) {
                        return ModuleStatus.UPDATE;
                    }
                }
                // Walks the length of the longer list, treating a missing piece as 0. Example:
                // version 1.10 against installed 1.9 gives [1,10] and [1,9]; at index 1, 10 > 9,
                // so UPDATE. Version 1.2 against 1.2.0 compares 0 with 0 at index 2 and finds no
                // difference.
                int max = Math.max(availableNumbers.size(), localNumbers.size());
                for (int i = 0; i < max; i++) {
                    Integer availablePart = (Integer) kotlin.collections.CollectionsKt.getOrNull(availableNumbers, i);
                    int availableValue = availablePart == null ? 0 : availablePart;
                    Integer localPart = (Integer) kotlin.collections.CollectionsKt.getOrNull(localNumbers, i);
                    int localValue = localPart == null ? 0 : localPart;
                    // The first differing piece decides: a higher available piece is UPDATE, and a
                    // lower one (1.2 available against 1.3 installed) ends the loop with no
                    // update.
                    if (availableValue != localValue) {
                        if (availableValue > localValue) {
                            return ModuleStatus.UPDATE;
                        }
                        break;
                    }
                }
            }
            // Reached with no update pending: disabled wins, then the id test yields CURRENT, then
            // APK-only modules get REMOVE, and all others, such as MAGISK-only or mixed-part
            // modules, get DISABLE.
            if (this.disabled) {
                moduleStatus = ModuleStatus.ENABLE;
            } else if (C1.i_2.a(this.id, "")) {
                moduleStatus = ModuleStatus.CURRENT;
            } else if (isApkOnly()) {
                moduleStatus = ModuleStatus.REMOVE;
            } else {
                moduleStatus = ModuleStatus.DISABLE;
            }
        }
        return moduleStatus;
    }

    /**
     * True for any non-empty installedVersion; getStatus returns INSTALL when this is false.
     */
    public final boolean hasInstalledVersion() {
        return installedVersion.length() > 0;
    }

    /**
     * Builds one list of name candidates per source name. Sources are the packageName of each
     * MAGISK part when parts is non-empty, otherwise just the module id; non-MAGISK parts add
     * nothing. Inner lists that end up empty are dropped, so the result can be shorter than the
     * source list, or empty.
     */
    public final ArrayList getCandidatePaths() {
        List result;
        if (hasParts()) {
            ArrayList magiskParts = new ArrayList<>();
            for (Object part : parts) {
                if (((ModulePart) part).install == InstallSource.MAGISK) {
                    magiskParts.add(part);
                }
            }
            ArrayList packageNames = new ArrayList<>(p1.m_2.j0(magiskParts));
            for (Object part : magiskParts) {
                packageNames.add(((ModulePart) part).packageName);
            }
            result = packageNames;
        } else {
            result = HubUtils.singletonListOf(this.id);
        }

        ArrayList candidates = new ArrayList<>(p1.m_2.j0(result));
        for (String packageName : (List<String>) result) {
            // A zero-length name becomes null here and is filtered out below.
            String plainName = packageName.length() > 0 ? packageName : null;
            // The prefixed form is built for every name but kept only when K1.i_2.Y(packageName,
            // '.') holds.
            String prefixed = "qualeza_".concat(K1.i_2.q0(packageName, '.'));
            String prefixedName = null;
            if (K1.i_2.Y(packageName, '.')) {
                prefixedName = prefixed;
            }
            String[] names = {plainName, prefixedName};
            ArrayList presentNames = new ArrayList<>();
            // Drops the nulls, leaving zero to two names in plain-then-prefixed order.
            for (int i = 0; i < 2; i++) {
                String candidate = names[i];
                if (candidate != null) {
                    presentNames.add(candidate);
                }
            }
            // Keep only names made of letters, digits, dots, underscores and dashes
            ArrayList validNames = new ArrayList<>();
            nameLoop:
            for (Object entry : presentNames) {
                String candidate = (String) entry;
                for (int i = 0; i < candidate.length(); i++) {
                    char ch = candidate.charAt(i);
                    if (!Character.isLetterOrDigit(ch) && !K1.i_2.Y("._-", ch)) {
                        // A single disallowed character rejects the whole name and moves on to the
                        // next candidate.
                        continue nameLoop;
                    }
                }
                validNames.add(entry);
            }
            candidates.add(validNames);
        }
        // Sources whose names were all rejected are removed here.
        ArrayList nonEmpty = new ArrayList<>();
        for (Object entry : candidates) {
            if (!((List) entry).isEmpty()) {
                nonEmpty.add(entry);
            }
        }
        return nonEmpty;
    }

    /**
     * With parts, true only when every part is MAGISK; without parts, true only when install is
     * MAGISK.
     */
    public final boolean isMagiskOnly() {
        boolean z = false;
        if (hasParts()) {
            List list = parts;
            if (!list.isEmpty()) {
                boolean allMagisk = true;
                for (Object part : list) {
                    if (((ModulePart) part).install != InstallSource.MAGISK) {
                        allMagisk = false;
                        break;
                    }
                }
                if (allMagisk) {
                    z = true;
                }
            }
        } else {
            if (install == InstallSource.MAGISK) {
                z = true;
            }
        }
        return z;
    }

    /**
     * The same rule as isMagiskOnly, applied to APK; getStatus uses it to choose REMOVE over
     * DISABLE.
     */
    public final boolean isApkOnly() {
        boolean z = false;
        if (hasParts()) {
            boolean allApk = true;
            for (Object part : parts) {
                if (((ModulePart) part).install != InstallSource.APK) {
                    allApk = false;
                    break;
                }
            }
            if (allApk) {
                z = true;
            }
        } else {
            if (install == InstallSource.APK) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Module)) {
            return false;
        }
        Module module = (Module) obj;
        if (!C1.i_2.a(id, module.id)) {
            return false;
        }
        if (!C1.i_2.a(name, module.name)) {
            return false;
        }
        if (!C1.i_2.a(author, module.author)) {
            return false;
        }
        if (!C1.i_2.a(version, module.version)) {
            return false;
        }
        if (!C1.i_2.a(summary, module.summary)) {
            return false;
        }
        if (!C1.i_2.a(description, module.description)) {
            return false;
        }
        if (!C1.i_2.a(features, module.features)) {
            return false;
        }
        if (!C1.i_2.a(changelog, module.changelog)) {
            return false;
        }
        if (price != module.price) {
            return false;
        }
        if (!C1.i_2.a(iconUrl, module.iconUrl)) {
            return false;
        }
        if (!C1.i_2.a(fileUrl, module.fileUrl)) {
            return false;
        }
        if (!C1.i_2.a(sha256, module.sha256)) {
            return false;
        }
        if (!C1.i_2.a(certSha256, module.certSha256)) {
            return false;
        }
        if (!C1.i_2.a(devices, module.devices)) {
            return false;
        }
        if (!C1.i_2.a(payCode, module.payCode)) {
            return false;
        }
        if (!C1.i_2.a(donateUrl, module.donateUrl)) {
            return false;
        }
        if (!C1.i_2.a(licensePayload, module.licensePayload)) {
            return false;
        }
        if (!C1.i_2.a(licenseSignature, module.licenseSignature)) {
            return false;
        }
        if (install != module.install) {
            return false;
        }
        if (!C1.i_2.a(parts, module.parts)) {
            return false;
        }
        if (!C1.i_2.a(freeze, module.freeze)) {
            return false;
        }
        if (!C1.i_2.a(iconName, module.iconName)) {
            return false;
        }
        if (beta != module.beta) {
            return false;
        }
        if (!C1.i_2.a(installedVersion, module.installedVersion)) {
            return false;
        }
        if (purchased != module.purchased) {
            return false;
        }
        if (disabled != module.disabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int textHash = F.n_2.d(F.n_2.d(F.n_2.d(F.n_2.d(F.n_2.d(id.hashCode() * 31, 31, name), 31, author), 31, version), 31, summary), 31, description);
        int featuresHash = (features.hashCode() + textHash) * 31;
        int changelogHash = (changelog.hashCode() + featuresHash) * 31;
        int fileHash = F.n_2.d(F.n_2.d(F.n_2.d(F.n_2.d(F.n_2.b(price, changelogHash, 31), 31, iconUrl), 31, fileUrl), 31, sha256), 31, certSha256);
        int paymentHash = F.n_2.d(F.n_2.d(F.n_2.d(F.n_2.d((devices.hashCode() + fileHash) * 31, 31, payCode), 31, donateUrl), 31, licensePayload), 31, licenseSignature);
        int installHash = (install.hashCode() + paymentHash) * 31;
        int partsHash = (parts.hashCode() + installHash) * 31;
        int flagsHash = F.n_2.e(F.n_2.d(F.n_2.e(F.n_2.d((freeze.hashCode() + partsHash) * 31, 31, iconName), 31, beta), 31, installedVersion), 31, purchased);
        return Boolean.hashCode(disabled) + flagsHash;
    }

    @Override
    public final String toString() {
        return "Module(id=" + id + ", name=" + name + ", author=" + author + ", version=" + version + ", summary=" + summary + ", description=" + description + ", features=" + features + ", changelog=" + changelog + ", price=" + price + ", iconUrl=" + iconUrl + ", fileUrl=" + fileUrl + ", sha256=" + sha256 + ", certSha256=" + certSha256 + ", devices=" + devices + ", payCode=" + payCode + ", donateUrl=" + donateUrl + ", licensePayload=" + licensePayload + ", licenseSignature=" + licenseSignature + ", install=" + install + ", parts=" + parts + ", freeze=" + freeze + ", iconName=" + iconName + ", beta=" + beta + ", installedVersion=" + installedVersion + ", purchased=" + purchased + ", disabled=" + disabled + ")";
    }

    /**
     * Chooses between per-part and module-level install logic in isApkOnly, isMagiskOnly and
     * getCandidatePaths.
     */
    public final boolean hasParts() {
        return !parts.isEmpty();
    }

}
