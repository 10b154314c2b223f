package com.talderex.book.reader.helper

import com.talderex.book.reader.app.App
import com.talderex.book.reader.util.FilePath
import top.shixinzhang.bitmapmonitor.BitmapMonitor

object BitmapMonitorHelper {
    fun start() {
        // Saved images go under the log directory, and they are cleared on restart.
        val restoreImgPath = FilePath.log().absolutePath
        // Debug setup: it shows a floating window and stores large bitmaps, both costly, so keep
        // it out of normal builds.
        BitmapMonitor.init(
            BitmapMonitor.Config.Builder()
                .checkRecycleInterval(10) //当图片被缓存，但OWNER还存在的时候，每隔 10s 检查一次这张图片是否被回收了
                .getStackThreshold(100 * 1024) //当bitmap大于 100 kb 时非常大，会获取调用栈记录
                .restoreImageThreshold(100 * 1024)////当bitmap大于 100 kb 时非常大，会存储图片（很耗性能，慎用）
                .restoreImageDirectory(restoreImgPath) //图片存储的目录: 这是目录，下面一级是不同的 OWNER 的 hashcode 文件夹，这一级是日期的文件夹，这里是图片和 log 文件
                .showFloatWindow(true) //是否显示悬浮球，点击悬浮球进入浏览的页面
                .clearAllFileWhenRestartApp(true) //重启 app 后清理所有的图片文件夹
                .clearFileWhenOutOfThreshold(true) //当存储图片达到磁盘上限后，会清理文件夹下日期最旧的文件夹
                .diskCacheLimitBytes(100 * 1024 * 1024) //整个模块缓存硬盘上的最大值
                .isDebug(true) //打印 log 和显示 toast
                .context(App.get()).build()
        )
        BitmapMonitor.start()
    }

    fun stop() {
        BitmapMonitor.stop()
    }
}
