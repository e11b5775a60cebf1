package ru.qualeza.common.media;

/**
 * Источник медиа в медиацентре.
 */
public enum SourceType {
    /**
     * Ordinals do not follow the media-center ids; the client maps several ids onto one value.
     */
    BLUETOOTH,
    RADIO,
    USB,
    CARPLAY,
    APP
}
