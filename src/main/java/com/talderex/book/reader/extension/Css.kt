/*
 * Holds a CSS @font-face rule that loads a Kaiti font from app assets.
 */
package com.talderex.book.reader.extension

object Css {
    const val KAI_FONT = """@font-face{  font-family: 'Local Kaiti';  font-style: normal;  src: url('android_asset/font/KaiTi.ttf');}"""
}
