/*
 * Base for builders that launch an activity from an IntentBuilder. start delegates to
 * startForResult with request code -1. withOptions stores a Bundle in lastOptions, which only
 * subclasses can read when they launch.
 */
package com.talderex.book.reader.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.androidannotations.api.builder.IntentBuilder

abstract class ActivityIntentBuilder<I : ActivityIntentBuilder<I>>: IntentBuilder<I>, ActivityStarter {
    protected var lastOptions: Bundle? = null

    constructor(context: Context, clazz: Class<*>): super(context, clazz)
    constructor(context: Context, intent: Intent): super(context, intent)

    //进行跳转
    override fun start(): PostActivityStarter {
        //具体的ActivityStarter实现类进行跳转
        startForResult(-1)
        // Returns a new PostActivityStarter bound to the same context, whatever startForResult
        // returned.
        return PostActivityStarter(context)
    }

    //请求跳转
    abstract override fun startForResult(requestCode: Int): PostActivityStarter

    /**
     * Allow activity to work with transition anim
     */
    fun withOptions(options: Bundle?): ActivityStarter {
        // Returns this builder typed as an ActivityStarter, so the options call can be chained
        // straight into start or startForResult.
        lastOptions = options
        return this
    }
}
