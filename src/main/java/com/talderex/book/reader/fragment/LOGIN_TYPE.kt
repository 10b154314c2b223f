/*
 * Selects between the two login views; the entries carry no data or behavior.
 */
package com.talderex.book.reader.fragment

enum class LOGIN_TYPE {
    /**
     * 输入手机验证码页面
     */
    VIEW_TYPE_LOGIN_WITH_CAPTCHA,

    /**
     * 手机实名验证码验证界面
     */
    VIEW_TYPE_PHONE_AUTH,
}
