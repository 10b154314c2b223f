/*
 * Shows a bottom sheet that lists speech timbre entries in a vertical RecyclerView. Tapping an
 * entry passes it to the constructor callback and closes the sheet, while the cancel icon only
 * closes it. The adapter is built from the constructor list when the fragment is constructed. The
 * view binder, which receives selectId, is registered only when the dialog content view is
 * created.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.adapter.AudioSpeechTimbreViewBinder
import com.talderex.book.reader.databinding.FragBottomAudioSpeechTimbreBinding
import com.talderex.book.reader.entity.AudioWork
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.drakeet.multitype.MultiTypeAdapter

class AudioSpeechTimbreFragment(
    speechTimbreList: List<AudioWork> = listOf(),
    private val selectId: String = "",
    private val call: (AudioWork) -> Unit = {}
) :
    ThemedBottomSheetDialogFragment() {
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(speechTimbreList)

    lateinit var binding: FragBottomAudioSpeechTimbreBinding

    override fun onCreateDialogContentView(): View {
        binding = FragBottomAudioSpeechTimbreBinding.inflate(LayoutInflater.from(context))
        initRecyclerView()
        return binding.root
    }

    private fun initRecyclerView() {

        // The callback runs before hide(), so the caller gets the chosen entry while the sheet is
        // closing.
        val viewBinder = AudioSpeechTimbreViewBinder(selectId) {
            call(it)
            hide()
        }
        adapter.register(viewBinder)
        binding.rvSpeechTimbre.adapter = adapter
        binding.rvSpeechTimbre.addItemDecoration(SpacesItemDecoration(8.dp, 1, false))
        binding.rvSpeechTimbre.layoutManager = LinearLayoutManager(requireContext())
        with(binding.ivCancel) {
            // Widens the cancel icon's tap area by 5 dp on each side without changing its drawn
            // size.
            enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)
            setOnClickListener { hide() }
        }
    }
}
