package ru.qualeza.common.media;

/**
 * Base type passed to the client and playback-info stubs. It declares no members.
 */
public abstract class MediaCenterFeed {
}
