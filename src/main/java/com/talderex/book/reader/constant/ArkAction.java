package com.talderex.book.reader.constant;

/**
 * 增删改
 */
public enum ArkAction {
    /**
     * 增加
     */
    ADDITION,
    /**
     * 修改
     */
    MODIFICATION,
    /**
     * 删除
     */
    DELETION,
}
