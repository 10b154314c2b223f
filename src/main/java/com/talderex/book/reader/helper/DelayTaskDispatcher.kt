/*
 * Queues tasks and runs one each time the calling thread's message queue goes idle, so other
 * messages are handled between tasks. Tasks run in the order they were added. start registers the
 * handler on the current thread's Looper queue, so it must be called on a thread that has a
 * Looper.
 */
package com.talderex.book.reader.helper

import android.os.Looper
import android.os.MessageQueue
import java.util.LinkedList
import java.util.Queue

class DelayTaskDispatcher {


    private val delayTasks = LinkedList<Task>() as Queue<Task>

    /**
     * Returning true keeps the handler registered. Once the queue is empty it returns false and is
     * removed, so tasks added later only run after another start call.
     */
    private val idleHandler = MessageQueue.IdleHandler {
        if (delayTasks.size > 0) {
            val task = delayTasks.poll()
            task?.run()
        }
        !delayTasks.isEmpty()
    }

    /**
     * lambda实现
     */
    fun addTask(task: () -> Unit): DelayTaskDispatcher {
        delayTasks.add(object : Task {
            override fun run() {
                task()
            }
        })
        // Returns this so calls can be chained.
        return this
    }

    /**
     * 正常接口类实现
     */
    fun addTask(task: Task): DelayTaskDispatcher {
        delayTasks.add(task)
        return this
    }

    fun addTasks(vararg task: () -> Unit): DelayTaskDispatcher {
        delayTasks.addAll(task.map {
            object : Task {
                override fun run() {
                    it()
                }
            }
        })
        return this
    }

    fun start() {
        Looper.myQueue().addIdleHandler(idleHandler)
    }
}
