/*
 * Value holder for a title and a list of links, with equality, hashing and text form built from
 * both fields.
 */
package app.hub;

import java.util.List;

public final class Contact {
    public final String title;
    public final List links;

    public Contact(String title, List links) {
        this.title = title;
        this.links = links;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        return C1.i_2.a(this.title, contact.title) && C1.i_2.a(this.links, contact.links);
    }

    public final int hashCode() {
        // Title hash times 31 plus the links hash, so equal title and links give equal hashes; a
        // null title or links list throws NullPointerException here.
        return this.links.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "Contact(title=" + this.title + ", links=" + this.links + ")";
    }
}
