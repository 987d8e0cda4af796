package com.elvobex.photoeditorsdk;

/**
 * ViewType enables View type situation in PhotoEditor
 */
public enum ViewType {
    /**
     * Each constant names one kind of view the editor can place.
     */
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
