/*
 * An immutable record of one release: a version, a date and a list of notes. equals, hashCode and
 * toString all use these same three fields, so releases with equal version, date and notes compare
 * equal and hash alike, which keeps them usable as map keys or in sets.
 */
package app.hub;

import java.util.List;

import compose.ComposeNodes;
import kotlin.jvm.internal.Intrinsics;

public final class ReleaseInfo {
    public final String date;
    public final List notes;
    public final String version;

    public ReleaseInfo(String str, String str2, List list) {
        this.version = str;
        this.date = str2;
        this.notes = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleaseInfo)) {
            return false;
        }
        ReleaseInfo releaseInfo = (ReleaseInfo) obj;
        if (!Intrinsics.areEqual(this.version, releaseInfo.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, releaseInfo.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.notes, releaseInfo.notes);
    }

    @Override
    public final int hashCode() {
        // Multiplies version's hash by 31 and combines it with date through
        // ComposeNodes.combineHash, then adds the notes list's hash to that sum.
        return this.notes.hashCode() + ComposeNodes.combineHash(this.version.hashCode() * 31, 31, this.date);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Release(version=");
        sb.append(this.version);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(")");
        return sb.toString();
    }
}
