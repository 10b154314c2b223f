/*
 * Shows a transparent bottom sheet that lists creation entries loaded in the background. The
 * content view is inflated first and kept in binding. After the view is created, a background load
 * fetches every entry. Back on the UI thread, the entry container is rebuilt with one inflated
 * item per entry, filling in the title, the optional detail, a link opened on click, optional
 * light and dark background colours and an optional image. The companion builds submission URLs
 * from the current user's agent id.
 */
package com.talderex.book.reader.fragment.web

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.databinding.FragCreateWorksEntranceBinding
import com.talderex.book.reader.databinding.ViewCreateWorksItemBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor

class CreateWorksEntranceDialog : BaseBottomSheetDialogFragment() {
    init {
        setTransparent(true)
    }

    /**
     * Holds the inflated layout from onCreateDialogContentView, so the async callback can reach
     * the entry container later. It is null until inflation.
     */
    var binding: FragCreateWorksEntranceBinding? = null
    override fun onCreateDialogContentView(): View {
        binding = FragCreateWorksEntranceBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }


    override fun onViewCreated() {
        super.onViewCreated()
        // The entry list is loaded off the main thread. Views are touched only inside uiThread.
        doAsync {
            val data = AgentCenterRepo.CreateEntryRepo.list().loadAll()
            uiThread {
                // If binding is null, the loaded data is dropped and no views are built.
                binding?.let { binding ->
                    binding.entry.removeAllViews()
                    data.forEach { createEntry ->
                        binding.entry.addView(
                            ViewCreateWorksItemBinding.inflate(
                                LayoutInflater.from(context),
                                binding.entry,
                                false
                            ).apply {
                                // The detail line is hidden when detail is null or empty. The text
                                // is still assigned either way.
                                des.showIf(!createEntry.detail.isNullOrEmpty())
                                des.text = createEntry.detail
                                title.text = createEntry.title
                                root.setOnClickListener { view ->
                                    view?.openUrl(createEntry.link)
                                }
                                // A custom background is applied only when both colour strings are
                                // present. Otherwise the item keeps its layout background. Each
                                // string passes through Res.rgbaToArgbColor before Res.parseColor
                                // receives the light and dark values.
                                if (!createEntry.dark_bg_color.isNullOrEmpty() && !createEntry.light_bg_color.isNullOrEmpty()) {
                                    this.root.backgroundColor =
                                        Res.parseColor(
                                            Res.rgbaToArgbColor(
                                                createEntry.light_bg_color
                                            ), Res.rgbaToArgbColor(createEntry.dark_bg_color)
                                        )
                                }
                                // The image view is shown only when the entry carries an image.
                                // The size from the entry is converted with the dp extension
                                // before loading.
                                img.showIf(createEntry.image != null)
                                val image = createEntry.image
                                image?.apply {
                                    ImageLoaderUtils.displayImage(
                                        image.url,
                                        img,
                                        imageSize = ImageSize(
                                            image.width.dp,
                                            image.height.dp
                                        )
                                    )
                                }

                            }.root
                        )
                    }
                }
            }
        }
    }


    /**
     * These URLs are getters, so each read uses the current userInfo. With no agent, the
     * interpolated id segment becomes the text null.
     */
    companion object {

        val CREATE_FANFICTION_URL: String
            get() = "https://reader.example/submit/agent/${userRepo.userInfo.agent?.id}/columns/create?fanfiction=1"

        val CREATE_NOVELLA: String
            get() = "https://reader.example/submit/agent/${userRepo.userInfo.agent?.id}/origins/create_intro"

        val CREATE_COLUMN_URL: String
            get() = "https://reader.example/submit/agent/${userRepo.userInfo.agent?.id}/columns/create_intro"
    }


}
