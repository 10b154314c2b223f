/*
 * Declares fifteen named request constants whose names cover reader panels, note privacy,
 * works-profile actions, the speech panel and the web view; the file holds no logic of its own.
 */
package com.talderex.book.reader.event;

public enum ArkRequest {
    READER_PANEL_OPEN_SETTINGS_PANEL,
    READER_PANEL_HIDE_ALL,
    READER_PANEL_OPEN_RIGHT_PANEL,
    READER_CHANGE_NOTE_PRIVACY,
    READER_PANEL_OPEN_MORE_SETTINGS_PANEL,
    WORKS_PROFILE_COLUMN_SUBSCRIBE,
    WORKS_PROFILE_GET_NOTIFIED_WHEN_RELEASED,
    WORKS_PROFILE_ADD_TO_WISHLIST,
    OPEN_SPEECH_PANEL,
    CLOSE_SPEECH_PANEL,
    READER_SPEECH_STOP,
    TOGGLE_SPEECH_PANEL,
    REFRESH_OPENING_WEBVIEW,
    RELOAD_OPENING_URL,
    CLOSE_WEBVIEW
}
