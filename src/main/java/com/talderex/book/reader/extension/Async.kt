package com.talderex.book.reader.extension

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.Logger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val crashLogger: suspend (Throwable) -> Unit = { it.printStackTrace() }

/**
 * [doAsync] on [receiver], written with the receiver as the first argument: runs [task] on a
 * background thread, and hands a failure to [onError].
 */
@JvmName("doAsyncOn")
fun <T> doAsync(
    receiver: T,
    onError: (suspend (Throwable) -> Unit)?,
    task: suspend AnkoAsyncContext<T>.() -> Unit
): Job = receiver.doAsync(onError, task)

/**
 * Run [task] on background thread.
 * @return a Job instance that can be used to cancel the running task.
 *
 * @see AnkoAsyncContext.uiThread
 */
fun <T> T.doAsync(
    exceptionHandler: (suspend (Throwable) -> Unit)? = crashLogger,
    task: suspend AnkoAsyncContext<T>.() -> Unit
): Job {

    // Only a weak reference to the receiver is kept, so a long-running task does not hold an
    // activity, fragment or view in memory after it is gone.
    val context = AnkoAsyncContext(WeakReference(this))
    // The owner is resolved once at launch; a view that is not yet attached has no fragment or
    // activity and falls through to the other branches.
    val owner = fetchLifeCycleOwner(context.weakRef.get())
    return if (owner != null) {

        // Tied to the owner's lifecycle scope, so the task is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                task(context)
            } catch (e: Throwable) {
                // Exceptions, including cancellation, go to the handler; a null handler swallows
                // them silently.
                try {
                    exceptionHandler?.invoke(e)
                } catch (ignored: Throwable) {
                    // failures of the handler itself are dropped
                }
            }
        }
    } else if (this is ViewModel) {
        this.viewModelScope.launch(Dispatchers.IO) {
            try {
                Logger.d("run_async_with_viewmodel")
                task(context)
            } catch (e: Throwable) {
                try {
                    exceptionHandler?.invoke(e)
                } catch (ignored: Throwable) {
                    // failures of the handler itself are dropped
                }
            }
        }
    } else {
        // This scope has no owner and is never cancelled, so the task runs to completion even
        // after the receiver is gone.
        CoroutineScope(Dispatchers.IO).launch {
            Logger.e("需要提供 lifecycleOwner，当前对象为 ${this@doAsync}")
            try {
                task(context)
            } catch (e: Throwable) {
                try {
                    exceptionHandler?.invoke(e)
                } catch (ignored: Throwable) {
                    // failures of the handler itself are dropped
                }
            }
        }
    }
}

/** As doAsync(task = block), for the callers that name the task block. */
fun <T> T.doAsync(block: suspend AnkoAsyncContext<T>.() -> Unit): Job = doAsync(task = block)

/**
 * Resolves a lifecycle owner: a binding is reduced to its root view,
 * a view to its attached fragment or else its activity.
 */
private fun fetchLifeCycleOwner(anyData: Any?): LifecycleOwner? {
    var data = anyData
    if (data is ViewBinding) {
        data = data.root
    }
    if (data is View) {
        // A fragment is preferred over the activity so work stops when the fragment is destroyed,
        // even if its activity lives on.
        data = if (data.getAttachedFragment() != null) {
            data.getAttachedFragment()
        } else {
            data.getAttachedActivity()
        }
    }
    // Anything that is not a binding, view or lifecycle owner yields null.
    return data as? LifecycleOwner
}


/**
 * Run [f] on UI thread.
 * @return true if the reference to owner object is valid and task has been scheduled,
 * otherwise false
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {

    // Returns false only when the receiver has already been collected; in every other case it
    // returns true, even if the block later fails or is cancelled.
    val tmpRef = weakRef.get() ?: return false
    // The owner is looked up again here because the view may have been attached or detached since
    // the task started.
    val owner = fetchLifeCycleOwner(weakRef.get())
    if (owner != null) {
        Logger.d("run_on_ui_with_lifecycle:" + tmpRef)
        owner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                f(tmpRef)
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e: Throwable) {
                Logger.e("run_on_ui_error:" + e)
            }
        }
    } else if (tmpRef is ViewModel) {
        tmpRef.viewModelScope.launch(Dispatchers.Main) {
            try {
                f(tmpRef)
                Logger.d("run_on_ui_with_viewmodel")
            } catch (e: Throwable) {
                Logger.exception(e)
            }
        }
    } else {
        // Without an owner, the block runs right away on the main thread, or is posted to the main
        // handler otherwise; failures are not caught on this path.
        Logger.d("run_on_ui_with_hander" + tmpRef)
        if (Looper.getMainLooper() === Looper.myLooper()) {
            f(tmpRef)
        } else {
            ContextHelper.getHandler().post { f(tmpRef) }
        }
    }
    return true
}


/**
 *  Run [f] on UI thread if the fragment is in life cycle.
 */
fun Fragment.runOnUiThread(f: suspend () -> Unit) {
    // A Fragment is always a LifecycleOwner, so this check always passes.
    if (this is LifecycleOwner) {
        this.lifecycleScope.launch(Dispatchers.Main) {
            try {
                f()
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e: Throwable) {
                Logger.e("run_on_ui_error:" + e)
            }
        }
    }
}

/**
 *  Run [f] on UI thread.
 */
fun LifecycleOwner?.runOnUiThread(f: suspend () -> Unit) {
    if (this == null) {
        Logger.d("run_on_ui_LifecycleOwner_null")
    }
    if (this != null) {
        this.lifecycleScope.launch(Dispatchers.Main) {
            try {
                f()
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e: Throwable) {
                Logger.e("run_on_ui_error:" + e)
            }
        }
    }
}

/**
 *  Run [f] on UI thread If Activity is in life cycle.
 */
fun BaseActivity.postDelayedSafe(delayed: Int, f: suspend () -> Unit) {

    this.lifecycleScope.launch(Dispatchers.Main)
    {
        try {
            Logger.d("post_delayed_time:$delayed,from:${this@postDelayedSafe}")
            // Cancellation during the delay, when the owner is destroyed, ends up in the catch
            // below, so the block is skipped.
            delay(delayed.toLong())
            f()
            Logger.d("post_delayed_run_from_${this@postDelayedSafe}")

        } catch (e: Throwable) {
            Logger.e("post_delayed_cancel_from_${this@postDelayedSafe}$e")
        }
    }
}

/**
 *  Run [f] on UI thread If fragment is in life cycle.
 */
fun BaseFragment.postDelayedSafe(delayed: Int, f: suspend () -> Unit) {

    this.lifecycleScope.launch(Dispatchers.Main)
    {
        try {
            Logger.d("post_delayed_time:$delayed,from:${this@postDelayedSafe}")
            delay(delayed.toLong())
            f()
            Logger.d("post_delayed_run_from_${this@postDelayedSafe}")
        } catch (e: Throwable) {
            Logger.e("post_delayed_cancel_from_${this@postDelayedSafe}$e")
        }
    }
}

/**
 * Run [f] on UI thread.
 */
inline fun Context.runOnUiThread(crossinline f: Context.() -> Unit) {
    // On the main thread the block runs at once rather than waiting a loop turn.
    if (Looper.getMainLooper() === Looper.myLooper()) {
        return f()
    }
    ContextHelper.getHandler().post { f() }
}


/**
 * Run [f] on UI thread.
 */
inline fun View.runOnUiThread(crossinline f: View.() -> Unit) {
    // This follows the same fragment-then-activity lookup as the owner resolution above, because
    // an inline function cannot call a private one.
    val lifeCycleOwner: Any? = if (getAttachedFragment() != null) {
        getAttachedFragment()
    } else {
        getAttachedActivity()
    }
    if (lifeCycleOwner is LifecycleOwner) {
        lifeCycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            try {
                Logger.d("run_on_ui_with_lifecycle:" + this@runOnUiThread)
                f()
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e: Throwable) {
                Logger.e("run_on_ui_error:" + e)
            }
        }
        return
    }

    // A detached view falls back to the main handler, and that post is not cancelled with any
    // lifecycle.
    Logger.d("run_on_ui_with_hander:" + this)
    if (Looper.getMainLooper() === Looper.myLooper()) {
        return f()
    }
    ContextHelper.getHandler().post { f() }
}

/**
 * Run [f] on UI thread if the fragment is still referenced.
 * @return always true
 */
fun <T : Fragment> AnkoAsyncContext<T>.supportFragmentUiThread(f: (T) -> Unit): Boolean {
    // Returns true even when the fragment has been collected and nothing is scheduled.
    val tmpRef = weakRef.get() ?: return true

    if (tmpRef is LifecycleOwner) {
        tmpRef.lifecycleScope.launch(Dispatchers.Main) {
            try {
                f(tmpRef)
                Logger.d("run_on_ui_with_lifecycle")
            } catch (e: Throwable) {
                Logger.e("run_on_ui_error:" + e)
            }
        }
    }

    return true
}
