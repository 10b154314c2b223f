/*
 * Shows one group of filter options under a header read from the group_name styled attribute, with
 * the selection handled by checkGroup. Each change that checkGroup reports updates currentTag and
 * displayName, which are then passed to onCheckChanged along with requestKey. The option added
 * with a null tag is the default that reset returns to. resetDisplay saves the checked id in
 * dispalyCheck and shows the default, and reStoreDisplay checks the saved id again.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.gridlayout.widget.GridLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.ViewFilterGroupBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding

class FilterViewGroup : LinearLayout {
    private val binding: ViewFilterGroupBinding
    private val groupName :String
    var requestKey = ""
    /**
     * 过滤条件标签
     */
    var currentTag : String? = null
    /**
     * 过滤条件显示的内容
     */
    var displayName :String? =null
    /**
     * 点击check时的回调方法
     * 需要第三个参数获取到标签值,即是回调参数的tag
     * 如果为null,一般是"全部"按钮
     */
    var onCheckChanged : (requestKey:String, displayName:String?,tag : String?) -> Unit = { _ , _,_ ->}

    /**
     * Checked id saved by resetDisplay or reset for reStoreDisplay to use; it stays null until one
     * of them runs.
     */
    private var dispalyCheck : Int? = null

    /**
     * 默认选中项,即 tag 为 null 的按钮
     */
     var defaultViewId = 0
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : super(context, attr, defStyle) {
        binding = ViewFilterGroupBinding.inflate(inflator, this)
        context.obtainStyledAttributes(
                attr,
                R.styleable.FilterViewGroup,
                defStyle, 0).apply {
            // A missing attribute gives an empty header.
            groupName = getString(R.styleable.FilterViewGroup_group_name) ?:""
            recycle()
        }
        orientation = VERTICAL
        verticalPadding = 12.dp
        binding.groupName.text = groupName
        binding.checkGroup.setOnChildCheckedChangeListener { button, checkedId ->
            if (checkedId){
                currentTag = button.tag?.toString()
                displayName = if (button.tag !=null) (button as IndicatedTextView).text.toString() else null
            }else{
                currentTag = null
                displayName = null
            }
            onCheckChanged(requestKey , displayName , currentTag)
        }
    }

    fun addItem(name : String , tag : Any?){

        val item = View.inflate(context, R.layout.item_filter_option, null) as IndicatedTextView
        item.text = name
        item.tag = tag
        val lp = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),GridLayout.spec(GridLayout.UNDEFINED))
        // Sizes three cells per row: with a 1080 px screen and 10.dp equal to 30 px, (1080 - 30 -
        // 90) / 3 = 320 px each.
        lp.width = ((screenWidthPX - 10.dp - 10.dp*3)/3).toInt()
        lp.horizontalMargin = 5.dp
        lp.verticalMargin = 6.dp
        binding.filterContainer.columnCount
        binding.filterContainer.addView(item , lp)
        // A null tag marks the default option; if several are added, the last one becomes
        // defaultViewId.
        if (tag == null){
            binding.checkGroup.check(item.id)
            defaultViewId = item.id
        }
    }

    fun reset(){
        binding.checkGroup.check(defaultViewId)
        currentTag = null
        displayName = null
        // Recording the default here means a later reStoreDisplay keeps the default.
        dispalyCheck = defaultViewId
    }

    fun resetDisplay(){
        dispalyCheck =   binding.checkGroup.checkedChildId
        binding.checkGroup.check(defaultViewId)
    }

    fun checkItem(item: Any?) {
        for (i in 0 until binding.filterContainer.childCount){
            val v = binding.filterContainer.getChildAt(i)
            // Matches by the tag's string form; a null item matches the first option whose tag is
            // null. The first match wins, and no match leaves the selection unchanged.
            if (v.tag?.toString() == item){
                binding.checkGroup.check(v.id)
                return
            }
        }
    }

    fun reStoreDisplay(){
        dispalyCheck?.let {
            binding.checkGroup.check(it)
        }
    }

    fun checkDefaultIfNoChecked(){
        // A checked id of -1 is taken as nothing checked.
        if (binding.checkGroup.checkedChildId == -1){
            reset()
        }
    }

}
