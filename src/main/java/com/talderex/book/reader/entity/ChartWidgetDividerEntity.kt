package com.talderex.book.reader.entity

/**
 * Empty marker class with no state; instances carry only their type.
 */
class ChartWidgetDividerEntity
