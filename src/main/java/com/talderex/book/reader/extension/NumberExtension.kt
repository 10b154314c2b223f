package com.talderex.book.reader.extension

import java.text.DecimalFormat

val ONE_THOUSAND = 1000
val TEN_THOUSAND = 10000
val ONE_MILLION = 1000000

fun Int?.formatDecimal(): CharSequence =
    when (this) {
        null -> ""
        else -> when {
            // Negative values also land here and keep thousands grouping.
            this < TEN_THOUSAND -> DecimalFormat(",###").format(this)
            // 12345 shows as "1.2 万"; from one million up the decimal is dropped, so 1234567 shows
            // as "123 万".
            this in TEN_THOUSAND until ONE_MILLION -> "${DecimalFormat("#.#").format(this / TEN_THOUSAND.toFloat())} 万"
            else -> "${DecimalFormat("#").format(this / TEN_THOUSAND.toFloat())} 万"
        }
    }
