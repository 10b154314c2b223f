package com.talderex.book.reader.helper

import android.util.Log
import com.talderex.book.reader.util.LogTag
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's log. d/i/e print to logcat; the "c" forms (dc, ic, ec, eca) also leave the line in the
 * crash report's log, and ec/eca/exception record the throwable there as a non-fatal error.
 *
 * A message with args is formatted when it holds a '%' placeholder, otherwise the args are
 * appended, so both Logger.d("id %d", id) and Logger.i(TAG, "start") keep every part. A Throwable
 * as the last arg is printed with its stack trace.
 */
object Logger {

    private val DEFAULT_TAG = LogTag.GENERAL.tag
    private const val MAX_LINE = 4000

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) = print(Log.DEBUG, DEFAULT_TAG, msg, args)

    @JvmStatic
    fun d(tag: LogTag, msg: String?, vararg args: Any?) = print(Log.DEBUG, tag.tag, msg, args)

    @JvmStatic
    fun i(msg: String?, vararg args: Any?) = print(Log.INFO, DEFAULT_TAG, msg, args)

    @JvmStatic
    fun i(tag: LogTag, msg: String?, vararg args: Any?) = print(Log.INFO, tag.tag, msg, args)

    @JvmStatic
    fun e(msg: String?, vararg args: Any?) = print(Log.ERROR, DEFAULT_TAG, msg, args)

    @JvmStatic
    fun e(tag: LogTag, msg: String?, vararg args: Any?) = print(Log.ERROR, tag.tag, msg, args)

    @JvmStatic
    @JvmOverloads
    fun e(t: Throwable?, msg: String? = null, vararg args: Any?) =
        print(Log.ERROR, DEFAULT_TAG, msg ?: t?.toString(), args, t)

    @JvmStatic
    fun dc(msg: String?, vararg args: Any?) = crashLog(print(Log.DEBUG, DEFAULT_TAG, msg, args))

    @JvmStatic
    fun dc(tag: LogTag, msg: String?, vararg args: Any?) = crashLog(print(Log.DEBUG, tag.tag, msg, args))

    @JvmStatic
    fun ic(msg: String?, vararg args: Any?) = crashLog(print(Log.INFO, DEFAULT_TAG, msg, args))

    @JvmStatic
    fun ic(tag: LogTag, msg: String?, vararg args: Any?) = crashLog(print(Log.INFO, tag.tag, msg, args))

    @JvmStatic
    fun ec(msg: String?, vararg args: Any?) {
        val line = print(Log.ERROR, DEFAULT_TAG, msg, args)
        report(args.lastOrNull() as? Throwable ?: LoggedError(line))
    }

    @JvmStatic
    fun ec(tag: LogTag, t: Throwable?) {
        print(Log.ERROR, tag.tag, t?.toString(), emptyArray(), t)
        report(t ?: LoggedError(tag.tag))
    }

    @JvmStatic
    @JvmOverloads
    fun ec(t: Throwable?, msg: String? = null, vararg args: Any?) {
        val line = print(Log.ERROR, DEFAULT_TAG, msg ?: t?.toString(), args, t)
        report(t ?: LoggedError(line))
    }

    /**
     * As ec, and the message alone (with no throwable) is reported too, under a LoggedError.
     */
    @JvmStatic
    @JvmOverloads
    fun eca(t: Throwable? = null, msg: String? = null) {
        val line = print(Log.ERROR, DEFAULT_TAG, msg ?: t?.toString(), emptyArray(), t)
        crashLog(line)
        report(t ?: LoggedError(line))
    }

    @JvmStatic
    fun exception(t: Throwable?) = ec(t)

    /**
     * Logs where it is called from, without throwing.
     */
    @JvmStatic
    @JvmOverloads
    fun printStackTrace(msg: String? = null) {
        Log.d(DEFAULT_TAG, msg ?: "stack trace", Throwable(msg))
    }

    @JvmStatic
    fun getStackTrace(t: Throwable?): String = Log.getStackTraceString(t)

    /**
     * The current thread and the first caller outside this class, e.g. "[main] Foo.bar(Foo.kt:12)".
     */
    @JvmStatic
    fun getLogInfo(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != Logger::class.java.name }
        val at = caller?.let { "${it.className.substringAfterLast('.')}.${it.methodName}(${it.fileName}:${it.lineNumber})" }
        return "[${Thread.currentThread().name}] ${at.orEmpty()}"
    }

    /**
     * Prints the whole content, split into logcat-sized lines.
     */
    @JvmStatic
    fun full(title: String?, content: String?) {
        Log.d(DEFAULT_TAG, title.orEmpty())
        (content ?: "null").chunked(MAX_LINE).forEach { Log.d(DEFAULT_TAG, it) }
    }

    /**
     * A tracking record: the tag and its key-value pairs on one line under the "[amonsul]" tag.
     */
    @JvmStatic
    fun amonsul(tag: LogTag, vararg pairs: Pair<String, Any?>) {
        Log.d(AMONSUL_TAG, "${tag.tag} " + pairs.joinToString(", ") { "${it.first}=${it.second}" })
    }

    private const val AMONSUL_TAG = "[amonsul]"

    private fun print(priority: Int, tag: String, msg: String?, args: Array<out Any?>, t: Throwable? = null): String {
        val line = format(msg, args)
        val throwable = t ?: args.lastOrNull() as? Throwable
        val text = if (throwable != null) line + "\n" + Log.getStackTraceString(throwable) else line
        Log.println(priority, tag, text)
        return line
    }

    internal fun format(msg: String?, args: Array<out Any?>): String {
        val text = msg ?: "null"
        if (args.isEmpty()) return text
        if (text.contains('%')) {
            try {
                return String.format(text, *args)
            } catch (e: java.util.IllegalFormatException) {
                // Falls through to appending, so a stray '%' never loses the message.
            }
        }
        return text + " " + args.joinToString(" ")
    }

    private fun crashLog(line: String) {
        crashlytics()?.log(line)
    }

    private fun report(t: Throwable) {
        crashlytics()?.recordException(t)
    }

    private fun crashlytics(): FirebaseCrashlytics? = try {
        FirebaseCrashlytics.getInstance()
    } catch (e: Exception) {
        // No Firebase app is set up (tests, or before start): the log stays local.
        null
    } catch (e: LinkageError) {
        null
    }

    private class LoggedError(message: String) : Exception(message)
}
