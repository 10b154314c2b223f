/*
 * Lets the scrolled content be dragged past either edge and springs it back on release. During a
 * move at an edge, the first child's bounds are saved once in normal, and the child is then
 * shifted by the finger's x change. An empty normal means no drag is in progress. On ACTION_UP the
 * child is laid out at the saved bounds again with a short slide.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView

class FlipScrollView : HorizontalScrollView{
    private var innerView : View? = null
    private val normal = Rect()
    private var mLastX  = 0f
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
    private fun initView(){
        overScrollMode = android.view.View.OVER_SCROLL_NEVER
        // Only the first child present at inflation is used.
        if (getChildAt(0)!=null){
            innerView = getChildAt(0)
        }
    }
    override fun onFinishInflate() {
        initView()
        super.onFinishInflate()
    }
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_MOVE->{
                val x = ev.x
                val dx = mLastX - x
                // An mLastX of 0 counts as no previous position, so the first move only records x.
                if (isNeedTranslate() && mLastX.toInt()!=0){
                    if (normal.isEmpty){
                        innerView?.apply {
                            normal.set(left,top,right,bottom)
                        }
                    }
                    if (canMove()){
                    innerView?.apply {
                            // A finger moving from x 100 to 80 gives dx 20, which shifts the child
                            // 20 px left.
                            layout((left - dx).toInt(),top,(right - dx).toInt(),bottom)
                        }
                    }
                }
                mLastX = x
            }

            MotionEvent.ACTION_UP ->{
                if (!normal.isEmpty){
                    if (canMove()){
                    planAnimation()
                    normal.setEmpty()
                        mLastX = 0f
                    }
                }
            }
        }
        // Events always reach the normal scrolling logic too.
        return super.onTouchEvent(ev)
    }

     fun planAnimation(){
        // Offsets are relative to the restored position: with normal.left 0 and the child at left
        // -20, it starts drawn 20 px left and slides back over 200 ms.
        val ta =  TranslateAnimation(innerView?.left?.toFloat() ?:0f,normal.left.toFloat(),0.toFloat(),
            0.toFloat())
        ta.duration = 200
         innerView?.apply {
             startAnimation(ta)
         }
        innerView?.layout(normal.left,normal.top,normal.right,normal.bottom)
    }

    fun canMove() :Boolean{
        return (innerView?.measuredWidth ?: 0) > measuredWidth

    }

    fun isNeedTranslate(): Boolean {
        //是否已滚动到左边缘或右边缘
        val innerWidth = innerView?.let { it.measuredWidth - width }
        val scrollX = scrollX
        // For example, with a child 1500 px wide in a 1000 px view, this is true at scrollX 0 or
        // 500.
        return scrollX == 0 || (innerWidth != null && scrollX == innerWidth)
    }
}
