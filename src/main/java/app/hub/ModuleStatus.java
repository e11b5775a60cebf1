/*
 * The seven values Module.getStatus returns for a module.
 */
package app.hub;

public enum ModuleStatus {
    BUY, INSTALL, UPDATE, ENABLE, DISABLE, REMOVE, CURRENT
}
