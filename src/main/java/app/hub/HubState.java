package app.hub;

/** A screen value that DeferredCallback hands to a state or a callback (kinds 0 and 1). */
public final class HubState {
}
