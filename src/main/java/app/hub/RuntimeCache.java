/*
 * One process-wide HashMap shared through a static field; HashMap itself does no locking.
 */
package app.hub;

import java.util.HashMap;

public abstract class RuntimeCache {
    public static final HashMap cache = new HashMap();
}
