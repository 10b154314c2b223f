/*
 * Shows a list of speech timbres as a two-column grid in a themed bottom sheet and reports the one
 * the user taps. The list is wrapped in a MultiTypeAdapter when the fragment is built. Its item
 * binder is registered only when the dialog content is created, since registration needs the
 * selection callback. A tap hides the sheet and then passes the timbre to `call`.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talderex.book.reader.adapter.SpeechTimbreViewBinder
import com.talderex.book.reader.databinding.FragBottomSpeechTimbreBinding
import com.talderex.book.reader.entity.SpeechTimbre
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.view.decoration.SpacesGridItemDecoration
import com.drakeet.multitype.MultiTypeAdapter

class SpeechTimbreFragment(
    speechTimbreList: List<SpeechTimbre> = emptyList(),
    private val selectId: String = "",
    private val call: (SpeechTimbre) -> Unit = {},
) : ThemedBottomSheetDialogFragment() {

    lateinit var binding: FragBottomSpeechTimbreBinding

    private val adapter = MultiTypeAdapter(speechTimbreList)

    override fun onCreateDialogContentView(): View {
        binding = FragBottomSpeechTimbreBinding.inflate(LayoutInflater.from(context), null, false)
        initRecyclerView()

        return binding.root
    }

    // Inside `apply` the receiver is the RecyclerView, so a bare `adapter` means the view's
    // adapter; the fragment's field has to be reached through `this@SpeechTimbreFragment`.
    private fun initRecyclerView() = binding.rvSpeechTimbre.apply {
        this@SpeechTimbreFragment.adapter.register(SpeechTimbre::class.java, SpeechTimbreViewBinder(selectId) {
            // Hides the sheet before running the callback.
            hide()
            call.invoke(it)
        })
        adapter = this@SpeechTimbreFragment.adapter
        // The first argument, 2, matches the GridLayoutManager span count below, with 8dp spacing
        // between cells.
        addItemDecoration(SpacesGridItemDecoration(2, 8.dp, false))
        layoutManager = GridLayoutManager(requireContext(), 2)
        // Grows the cancel icon's hit area by 5dp on each side.
        binding.ivCancel.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
        binding.ivCancel.setOnClickListener { hide() }
    }
}
