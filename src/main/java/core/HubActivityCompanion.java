package core;

/** The Kotlin companion of ru.qualeza.hub.HubActivity; its constants were inlined, so it has no members. */
public final class HubActivityCompanion {
}
