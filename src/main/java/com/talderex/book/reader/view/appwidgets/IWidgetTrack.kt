/*
 * Gives each widget provider a name string to be tracked under.
 */
package com.talderex.book.reader.view.appwidgets

interface IWidgetTrack {
    val settingWidgetName: String
}
