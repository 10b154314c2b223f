/*
 * Data-free singleton event, so every sender and receiver shares one instance.
 */
package com.talderex.book.reader.event

object ForceUpgradeEvent {
}
