package app.hub;

/**
 * Who installed the system UI plugin package (com.ecarx.systemui.plugin, the "bars") that the
 * device runs now: the hub (OURS), someone else or the stock firmware (FOREIGN), or nobody (NONE).
 * Reset uninstalls it only when it is OURS.
 */
public enum PluginOwnership {
    OURS,
    FOREIGN,
    NONE
}
