package com.talderex.book.reader.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.talderex.book.reader.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The layouts inflate through the project's own binding classes with every view those look up. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Reader)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun viewBindingFindsItsListsAndItsInclude() {
        // bind() throws "Missing required view" or ClassCastException when the layout falls short
        val binding = ViewWorksKindBinding.inflate(inflater, FrameLayout(context), false)
        assertSame(binding.root.findViewById<View>(R.id.root_kind_list), binding.rootKindList)
        assertSame(binding.root.findViewById<View>(R.id.works_index_list), binding.worksIndexList)
        assertSame(binding.root.findViewById<View>(R.id.divider), binding.divider.root)
    }
}
