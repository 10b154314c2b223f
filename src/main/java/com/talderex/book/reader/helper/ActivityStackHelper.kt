/*
 * Answers questions about which activities are alive by scanning the name list that
 * ActivityNameKeeper maintains in App.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.app.App

object ActivityStackHelper {
    fun shareDialogFollowReaderTheme(): Boolean{
        //逆序查找
        val findLast = App.get().mActivityNameList.findLast {
            //先从List中查找符合list元素等于字符串"ReaderProxyActivity"或者"ProfileActivity"的元素，查找到了再去比较是否等于字符串"ReaderProxyActivity"
            it == "ReaderProxyActivity" || it == "ProfileActivity"
        }
        //是否等于字符串"ReaderProxyActivity"
        return "ReaderProxyActivity" == findLast
    }

    /**
     * 直接在List中查找，看是否存在参数类名的Activity
     * @param clazz Activity
     * @return Boolean
     */
    fun isActivityInStack(clazz: Class<*>): Boolean{
        // Matches by simple name only, so a class with the same simple name in another package
        // counts as present.
        val find = App.get().mActivityNameList.find {
            it == clazz.simpleName
        }
        return find != null
    }
}
