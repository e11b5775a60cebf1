package core;

/** The Kotlin companion of ru.qualeza.hub.BootReceiver; its constants were inlined, so it has no members. */
public final class BootReceiverCompanion {
}
