package com.talderex.book.reader.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ObservableSubtitleEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DataBindingUtil finds the app's binding through the merged mapper, and the variable reaches its views. */
@RunWith(RobolectricTestRunner::class)
class DataBindingUtilTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)

    @Test
    fun inflatesTheImplAndBindsItsVariable() {
        val binding = DataBindingUtil.inflate<ViewObservableSubtitleBinding>(
            LayoutInflater.from(context), R.layout.view_observable_subtitle, FrameLayout(context), false)
        assertTrue(binding is ViewObservableSubtitleBindingImpl)
        val subtitle = ObservableField<CharSequence>("未绑定")
        binding.data = ObservableSubtitleEntity("重置密码", subtitle, 0)
        binding.executePendingBindings()
        assertEquals("重置密码", binding.cardTitle.text.toString())
        assertEquals("未绑定", binding.cardSubtitle.text.toString())
        // the observable subtitle is watched: a later value reaches the view on the next pass
        subtitle.set("已绑定")
        binding.executePendingBindings()
        assertEquals("已绑定", binding.cardSubtitle.text.toString())
        // bind() reads the root's tag: one layout from each block of the app mapper
        for (layout in intArrayOf(R.layout.card_half_width_item, R.layout.long_review_item_view, R.layout.view_chart_meta,
                R.layout.view_annotation_comment_item, R.layout.view_profile_works_honor_item)) {
            val root = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)
            assertTrue(DataBindingUtil.bind<ViewDataBinding>(root)!!.javaClass.simpleName.endsWith("BindingImpl"))
        }
    }
}
