/*
 * Limits how many compound buttons can be checked at once anywhere inside this FrameLayout,
 * including nested groups. A hierarchy listener on this view is passed on to every added
 * ViewGroup, so buttons added at any depth, or already inside an added group, get the shared
 * checked listener. That listener keeps checkedIdList in step with button state, refuses checks
 * beyond checkedLimit, and reports empty, overflow or normal changes to the callback. Buttons are
 * tracked by view id, so ids must be distinct within the tree; buttons directly under a
 * RecyclerView are given fresh ids.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.util.ViewCompat
import org.jetbrains.anko.AnkoLogger

class MultiCheckedGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AnkoLogger {

    // 保存已经选择的id
    val checkedIdList: MutableList<Int> = ArrayList()// todo 如果非首次，需要通过 tag 来保存并恢复

    // 数量上限
    private var checkedLimit: Int = 3

    // 添加到childview中
    private val passThroughListener = PassThroughHierarchyChangeListener()

    /**
     * Read at the next check; buttons already checked are left as they are.
     */
    fun setCheckedLimit(limitCount: Int) {
        checkedLimit = limitCount
    }

    init {
        super.setOnHierarchyChangeListener(passThroughListener)
    }

    //  响应监听事件， 如果已经达到数量上限则不允许再选中
    private val passThroughCheckedChangedListener = PassThroughCheckedChangeListener()

    // 选中数量变化的回调
    private var checkedCountCallback: MultiCheckedGroupCallback? = null

    // 设置回调，返回自身
    fun setMultiCheckedCallback(callback: MultiCheckedGroupCallback): MultiCheckedGroup {
        checkedCountCallback = callback
        return this
    }

    inner class PassThroughCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (buttonView == null) {
                return
            } else {
                val theId = buttonView.id
                // isChecked, not presence in the list, decides whether this is an uncheck, so an
                // unchecked button is removed from the list.
                if (!isChecked){  // 取消选中
                    // On a MutableList<Int> this removes by value, not by index.
                    checkedIdList.remove(theId)
                    // The empty callback fires only on an uncheck, never on removal of a child.
                    if (checkedIdList.isEmpty()){
                        checkedCountCallback?.onCheckedCountEmpty()
                    }
                } else if (checkedIdList.size == checkedLimit){ // todo 这里需要针对不同样式的 unique 特殊处理
                    // Unchecking re-enters this listener with isChecked false; its id was never
                    // added, so the list stays full. Example: with limit 3 and a, b, c checked,
                    // checking d unchecks d and reports overflow.
                    findViewById<CompoundButton>(theId).isChecked = false
                    checkedCountCallback?.onCheckedCountOverflow()
                } else{
                    checkedIdList.add(theId)
                    checkedCountCallback?.onCheckedNormal()
                }
                // todo 如果是多选后，删除过程中是否有影响
            }
        }

    }

    inner class PassThroughHierarchyChangeListener: OnHierarchyChangeListener{
        override fun onChildViewAdded(parent: View?, child: View?) {
            // Nested groups get the same listener, so buttons added to them later are seen too.
            if (child is ViewGroup) { // 如果是 viewgroup 类型，则需要向子view传递 listener
                child.setOnHierarchyChangeListener(passThroughListener)
            }

            if (parent != null){ // 有上级view时才添加监听
                // Also walks the children an added group already holds.
                addChildCheckedChangedListener(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            // 去除相关状态
            if (child is IndicatedTextView){
                // Only IndicatedTextView children lose their listener on removal.
                child.setOnCheckedChangeListener(null)
            }

            // The id is dropped without any callback.
            if (child is CompoundButton){
                checkedIdList.remove(child.id)
            }

            if (child is ViewGroup){
                child.setOnHierarchyChangeListener(null)
            }
        }
    }

    private fun addChildCheckedChangedListener(parent: View?, view: View?){
        when(view){
            is ViewGroup ->{
                // Recurses through existing descendants so each button gets the shared listener.
                for (idx in 0..view.childCount){
                    val childView = view.getChildAt(idx)
                    addChildCheckedChangedListener(view, childView)
                }
            }
            is CompoundButton -> {
                // Buttons directly under a RecyclerView get a new generated id when attached; the
                // old id is dropped and the new one recorded if the button is already checked.
                if(parent is RecyclerView){
                    // 上级view是 recyclerview 时为其重新分配一个id
                    checkedIdList.remove(view.id)
                    view.id = ViewCompat.generateViewId()
                    if (view.isChecked) checkedIdList.add(view.id)
                }

                // Replaces any checked listener the button had before.
                view.setOnCheckedChangeListener(passThroughCheckedChangedListener)
            }
        }
    }

    /**
     * Receives the results of each check change: the list became empty, a check was refused at the
     * limit, or a check was accepted.
     */
    interface MultiCheckedGroupCallback{
        fun onCheckedCountEmpty()
        fun onCheckedCountOverflow()
        fun onCheckedNormal()
    }
}
