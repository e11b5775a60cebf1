/*
 * Value object for one installable part of a module: URL, package name, install source, title, and
 * two strings named sha256 and certSha256. All six fields are set once in the constructor and
 * never change. Equality compares all six fields. toString prints them in a fixed "Part(...)"
 * form.
 */
package app.hub;

import java.util.Objects;

public final class ModulePart {

    public final java.lang.String certSha256;
    public final InstallSource install;
    public final java.lang.String packageName;
    public final java.lang.String sha256;
    public final java.lang.String title;
    public final java.lang.String url;

    public ModulePart(java.lang.String url, java.lang.String packageName, InstallSource install, java.lang.String title, java.lang.String sha256, java.lang.String certSha256) {
        this.url = url;
        this.packageName = packageName;
        this.install = install;
        this.title = title;
        this.sha256 = sha256;
        this.certSha256 = certSha256;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModulePart)) {
            return false;
        }
        ModulePart modulePart = (ModulePart) obj;
        // install is compared by reference, the other five fields with Objects.equals, so two null
        // strings count as equal here.
        if (!Objects.equals(this.url, modulePart.url) || !Objects.equals(this.packageName, modulePart.packageName) || this.install != modulePart.install || !Objects.equals(this.title, modulePart.title) || !Objects.equals(this.sha256, modulePart.sha256) || !Objects.equals(this.certSha256, modulePart.certSha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order url, packageName, install, title, sha256 and certSha256,
        // using factor 31 and F.n_2.d. Unlike equals, it calls hashCode directly on certSha256,
        // install and url, so those three must be non-null.
        return this.certSha256.hashCode() + F.n_2.d(F.n_2.d((this.install.hashCode() + F.n_2.d(this.url.hashCode() * 31, 31, this.packageName)) * 31, 31, this.title), 31, this.sha256);
    }

    @Override
    public final java.lang.String toString() {
        return "Part(url=" + this.url + ", packageName=" + this.packageName + ", install=" + this.install + ", title=" + this.title + ", sha256=" + this.sha256
                + ", certSha256=" + this.certSha256 + ")";
    }
}
