package com.talderex.book.reader.event

// 刷新添加/移除出书架
data class RefreshShelfEvent(val needRefresh: Boolean)
