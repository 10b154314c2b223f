/*
 * Supplies fixed widget settings: no widget is blacklisted, size ratio 1, rank size 10, and
 * dp-converted search text and icon sizes.
 */
package com.talderex.book.reader.flavordelegate

import com.talderex.book.reader.extension.dp

object WidgetRegisterDelegate {
    /**
     * 小部件黑名单注册
     * @return 默认不在黑名单, 开放所有组件
     */
    fun isWidgetInBlackList(widgetName: String): Boolean = false

    /**
     * 小部件尺寸比例
     */
    fun sizeRadio(): Int = 1

    fun rankSize(): Int = 10

    fun searchTextSize(): Int = 14.dp

    fun searchIconSize(): Int = 17.dp
}
