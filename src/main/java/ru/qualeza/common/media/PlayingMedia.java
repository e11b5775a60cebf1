package ru.qualeza.common.media;

/**
 * «Сейчас играет» в медиацентре.
 */
public abstract class PlayingMedia {
}
