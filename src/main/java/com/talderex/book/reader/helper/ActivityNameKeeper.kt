/*
 * Keeps the App-wide mActivityNameList in step with the activity lifecycle: each activity's simple
 * class name is appended on creation and removed on destruction, so other helpers can see which
 * activities exist and in what order they were created. When GenLoginAuthActivity resumes, it
 * schedules closing all activities after 200 ms if no access token is stored. It also moves the
 * tv_switch_phone image relative to the view with id 30583, inside a runnable posted to that view.
 */
package com.talderex.book.reader.helper

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.libs._ActivityLifecycleCallbacks
import com.talderex.book.reader.repo.userRepo

/**
 * 监听activity的生命周期，记录activity的类名
 */
class ActivityNameKeeper : _ActivityLifecycleCallbacks() {
    //activity创建的时候记录
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only simple class names are stored, so two instances of the same activity add two equal
        // entries.
        App.get().mActivityNameList.add(activity.javaClass.simpleName)
        Logger.d("activity pushed ${activity.javaClass.simpleName}")
    }
    //activity进入前台的时候
    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        //如果是一键登录页面
        if (activity is GenLoginAuthActivity){
            //如果不存在token
            if (!userRepo.hasAccessToken()){
                //则延迟finish掉所有的页面
                App.get().runWithDelayed({
                    App.get().finishAllActivities()
                }, 200)
            }
            // findViewById may return null, and the safe call then skips the repositioning.
            val switchAccountBtn = activity.findViewById<View>(30583)
            switchAccountBtn?.post {

                (activity as? GenLoginAuthActivity)?.findViewById<ImageView>(R.id.tv_switch_phone)?.params {
                    // Left margin is half the screen width plus 5 dp plus half the button width.
                    // For example, a 1080 px screen, 5.dp as 15 px and a 300 px button give 540 +
                    // 15 + 150 = 705.
                    leftMargin(((screenWidthPX / 2 + 5.dp) + switchAccountBtn.width / 2).toInt())
                    bottomMargin(10.dp)
                }
            }

        }
    }

    //activity销毁的时候移除记录
    override fun onActivityDestroyed(activity: Activity) {
        // remove drops only the first matching name, so with duplicates one entry stays for each
        // instance that is still alive.
        App.get().mActivityNameList.remove(activity.javaClass.simpleName)
        Logger.d("activity pop ${activity.javaClass.simpleName}")
    }
}
