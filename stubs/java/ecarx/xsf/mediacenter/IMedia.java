// Plain stand-in for the head unit's media center SDK (ecarx.xsf.mediacenter), which can't be had here.
// Holds only what ru.qualeza.common.media overrides or names; no transactions, no proxy.
package ecarx.xsf.mediacenter;

/** Type only: the code names it and uses none of its members. */
public interface IMedia {
}
