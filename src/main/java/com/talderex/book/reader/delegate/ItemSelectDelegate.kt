/*
 * Drives a multiselect mode over the CheckableData items held in a bound MultiTypeAdapter. init
 * must be called first; until then every action does nothing because the adapter is null. Each
 * public action changes the items in place and then asks the adapter to redraw all rows with a
 * PayLoad payload rather than a plain full rebind.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.entity.CheckableData
import com.talderex.book.reader.viewmodel.PayLoad
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 提供多选操作逻辑
 */
class ItemSelectDelegate {
    
    private var mAdapter: MultiTypeAdapter? = null
    
    /**
     * 初始化多选代理
     * @param mAdapter 绑定的 adapter
     */
    fun init(mAdapter: MultiTypeAdapter) {
        this.mAdapter = mAdapter
    }
    
    /**
     * 获取数据列表，过滤出 CheckableData 类型的数据
     * @return 所有保存在 adapter 中的 CheckableData 数据
     */
    private fun getDataList(): List<CheckableData>? {
        // filterIsInstance skips rows of other types, so those rows keep their state.
        return mAdapter?.items?.filterIsInstance<CheckableData>()
    }
    
    /**
     * 开始选择模式，将所有 CheckableData 数据中 isInMultiselectMode 设置为 true，代表控件需要显示为多选模式，用户可以对列表选择
     */
    fun onStartSelect() {
        getDataList()?.forEach {
            it.isInMultiselectMode.set(true)
        }
        
        refreshAll()
    }
    
    /**
     * 全选数据，当前已经全部选中时，点击后为取消全选
     */
    fun onSelectAll() {
        // 判断当前是否所有数据都被选中，决定是执行全选还是取消全选
        val selectAll = getDataList()?.filter { !it.isChecked }?.isEmpty() ?: false
        
        // selectAll is true when no item is unchecked, which includes an empty list: with 3 of 3
        // checked all become unchecked, with 2 of 3 checked all become checked, and with no
        // adapter nothing changes.
        getDataList()?.forEach {
            it.isChecked = !selectAll
        }
        
        refreshAll()
    }
    
    /**
     * 退出选择模式，将所有 CheckableData 数据中的 isInMultiselectMode 设置为 false，所有数据都切换回非多选模式
     */
    fun onExitSelect() {
        getDataList()?.forEach {
            // Clearing the checks here means the next onStartSelect begins with nothing selected.
            it.isChecked = false
            it.isInMultiselectMode.set(false)
        }
        
        refreshAll()
    }
    
    /**
     * 刷新 Adapter 中在选择模式中改变状态的数据
     */
    private fun refreshAll() {
        // The notified range runs from 0 to itemCount, so rows that are not CheckableData are
        // notified too.
        mAdapter?.let {
            getDataList()?.let { list ->
                it.notifyItemRangeChanged(0, it.itemCount, PayLoad)
            }
        }
    }
}
