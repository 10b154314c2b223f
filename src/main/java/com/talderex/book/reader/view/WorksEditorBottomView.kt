/*
 * Turns the editor state held in an activity-scoped EditorStateViewModel into a row of tappable
 * formatting buttons, in a FrameLayout placed at the bottom of the screen. On the first state
 * emission it builds the root row. Every emission, including that first one, is then passed to
 * EditorStateManager.updateState. Each button is an EditorItemViewModel fetched from
 * EditorStateManager by a key constant and given an Item with its icon, placement type, click
 * action and hint. Clicks send commands to editorImpl, which must be assigned before any button is
 * tapped. Buttons marked hasSub replace the row with a sub-menu, and that sub-menu's back button
 * rebuilds the root row.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ItemEditorBottomBinding
import com.talderex.book.reader.databinding.ViewEditorBottomBinding
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.agentcenter.Editor
import com.talderex.book.reader.fragment.agentcenter.EditorEditFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.EditorAppImpl
import com.talderex.book.reader.manager.editor.EditorStateManager
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.viewmodel.editor.EditorItemViewModel
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel

/**
 * The init block casts attachedActivity to BaseActivity, so constructing this view in a context
 * that does not resolve to a BaseActivity fails during construction.
 */
class WorksEditorBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout to this FrameLayout, so container, subContainer
     * and scrollView become its descendants.
     */
    private val binding = ViewEditorBottomBinding.inflate(inflator(), this, true)
    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException, so every click lambda below depends on the host
     * setting it first.
     */
    lateinit var editorImpl: Editor.WebApi
    /**
     * Lazy and scoped to the activity through ViewModelProvider, so other users of
     * EditorStateViewModel in the same activity get this same instance and the same state
     * LiveData.
     */
    private val viewModel: EditorStateViewModel by lazy {
        val activity = attachedActivity as BaseActivity
        val factory = EditorStateViewModel.provideFactory(EditorAppImpl)
        ViewModelProvider(activity, factory).get(EditorStateViewModel::class.java)
    }

    /**
     * Set after the first state emission so later emissions only update existing items through
     * EditorStateManager and never reset the row, which may be showing a sub-menu at the time.
     */
    private var inited = false

    init {
        // Runs before the observer is registered. The lazy viewModel is first created on the next
        // statement, inside this block.
        EditorStateManager.init()

        // The observer is bound to the activity's lifecycle, not to this view's attachment.
        // Callbacks keep arriving for as long as the activity lifecycle allows them.
        viewModel.state.observe(attachedActivity as BaseActivity, {
            Logger.d("##onchanged ${it.alignment}")
            // The root items are built first, then the same state value is handed to updateState,
            // so the very first state also reaches the manager after the items exist.
            if (!inited) {
                showRootItems()
                inited = true
            }
            EditorStateManager.updateState(it)
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with EditorStateManager.init() in the init block, clearing the manager's data each
        // time this view leaves the window.
        EditorStateManager.clear()
    }

    /**
     * Builds the root row in a fixed order. getItem may return null, in which case ?.apply is
     * skipped and a null is added to the list, and that null is dropped at the end. Every entry
     * here is Type.Sub except undo and redo, which are Type.Root, so addItem splits them between
     * subContainer and container.
     */
    private fun showRootItems() {
        clearItems()

        val items = mutableListOf<EditorItemViewModel?>()

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Style.STYLE_BOLD)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_bold,
                type = Type.Sub,
                click = {
                    editorImpl.toggleInlineStyle(Editor.WebApi.Const.Style.STYLE_BOLD)
                },
                hint = "加粗"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Style.STYLE_ITALIC)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_kai,
                type = Type.Sub,
                click = {
                    editorImpl.toggleInlineStyle(Editor.WebApi.Const.Style.STYLE_ITALIC)
                },
                hint = "楷体"
            )
        })

        // hasSub marks this as a menu opener. Its click builds the heading list fresh on every
        // tap, so viewModel.isNovella is read at tap time rather than when the root row was built.
        items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_headline,
                type = Type.Sub,
                click = {
                    val items = mutableListOf<EditorItemViewModel?>()

                    if (viewModel.isNovella) {
                        // The first-level heading option is offered only when isNovella is true,
                        // so the submenu holds six or seven entries.
                        items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_ONE)?.apply {
                            item = EditorItemViewModel.Item(
                                icon = R.drawable.icon_editor_header1,
                                type = Type.Sub,
                                click = {
                                    editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_ONE)
                                },
                                hint = "一级标题"
                            )
                        })
                    }

                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_TWO)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_headline2,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_TWO)
                            },
                            hint = "二级标题"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_THREE)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_headline3,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_THREE)
                            },
                            hint = "三级标题"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_headline4,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_FOUR)
                            },
                            hint = "四级标题"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_headline5,
                            type = Type.Sub,

                            click = {
                                editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_FIVE)
                            },
                            hint = "五级标题"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_SIX)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_headline6,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_SIX)
                            },
                            hint = "六级标题"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.HeadlineOptions.HEADER_NONE)?.apply {
                        // This item has no hint.
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_cancel_headline,
                            type = Type.Sub,
                            click = {
                                // Toggling the current header type again removes it
                                val blockType = viewModel.state.value?.block_type
                                if (blockType?.contains(Editor.WebApi.Const.HeadlineOptions.HEADER_PREFIX) == true) {
                                    editorImpl.toggleBlockType(blockType)
                                } else {
                                    editorImpl.toggleBlockType(Editor.WebApi.Const.HeadlineOptions.HEADER_NONE)
                                }
                            }
                        )
                    })
                    showSubItems(*items.toTypedArray())
                },
                hint = "标题",
                hasSub = true
            )
        })

        // Opens EditorEditFragment as an activity with a title and KEY_ALLOW_EMPTY set to false.
        // The footnote is inserted from the onResult callback, not at click time.
        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.FOOTNOTE)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_footnote,
                type = Type.Sub,
                click = {
                    EditorEditFragment().withArguments(
                        EditorEditFragment.KEY_TITLE to "插入注释",
                        EditorEditFragment.KEY_ALLOW_EMPTY to false
                    ).showAsActivity(PageOpenHelper.from(this@WorksEditorBottomView).onResult {
                        val footnote = it.getStringExtra(EditorEditFragment.KEY_RESULT_CONTENT)

                        // A missing KEY_RESULT_CONTENT extra becomes an empty string, so
                        // insertFootnote is always given a non-null argument.
                        editorImpl.insertFootnote(footnote ?: "")
                    })

                },
                hint = "插入注释"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.CLEAR)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_remove_format,
                type = Type.Sub,
                click = {
                    editorImpl.removeFormat()
                },
                hint = "清除行内样式"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.IMAGE)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_image,
                type = Type.Sub,
                click = {
                    editorImpl.selectImage()
                },
                hint = "插入图片"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.PAGEBREAK)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_page_break,
                type = Type.Sub,
                click = {
                    editorImpl.insertPagebreak()
                },
                hint = "插入分隔线"
            )
        })

        // The opener keeps the left-align icon whatever the current alignment is. Its click builds
        // a three-entry submenu, in the same way the heading opener does.
        items.add(EditorStateManager.getItem(Editor.WebApi.Const.AlignmentType.alignment)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_align_left,
                type = Type.Sub,
                click = {
                    val items = mutableListOf<EditorItemViewModel?>()
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.AlignmentType.LEFT)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_align_left,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleAlignment(Editor.WebApi.Const.AlignmentType.LEFT)
                            },
                            hint = "左对齐"
                        )
                    })
                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.AlignmentType.CENTER)?.apply {
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_align_center,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleAlignment(Editor.WebApi.Const.AlignmentType.CENTER)
                            },
                            hint = "居中"
                        )
                    })

                    items.add(EditorStateManager.getItem(Editor.WebApi.Const.AlignmentType.RIGHT)?.apply {
                        // The right-align entry is built without a hint.
                        item = EditorItemViewModel.Item(
                            icon = R.drawable.ic_icon_align_right,
                            type = Type.Sub,
                            click = {
                                editorImpl.toggleAlignment(Editor.WebApi.Const.AlignmentType.RIGHT)
                            }
                        )
                    })

                    showSubItems(*items.toTypedArray())
                },
                hint = "对齐方式",
                hasSub = true
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_ordered_list,
                type = Type.Sub,
                click = {
                    editorImpl.toggleBlockType(Editor.WebApi.Const.RestBlockTypes.ORDERED_LIST_ITEM)
                },
                hint = "有序列表"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_unordered_list,
                type = Type.Sub,
                click = {
                    editorImpl.toggleBlockType(Editor.WebApi.Const.RestBlockTypes.UNORDERED_LIST_ITEM)
                },
                hint = "无序列表"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_quote,
                type = Type.Sub,
                click = {
                    editorImpl.toggleBlockType(Editor.WebApi.Const.RestBlockTypes.BLOCK_QOUTE)
                },
                hint = "引用"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.LINK)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_link,
                type = Type.Sub,
                click = {
                    editorImpl.toggleLink()
                },
                hint = "插入链接"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.SOFT_RETURN)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_soft_return,
                type = Type.Sub,
                click = {
                    editorImpl.insertSoftNewLine()
                },
                hint = "分行"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Style.STYLE_STRIKETHROUGH)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_strikethrough,
                type = Type.Sub,
                click = {
                    editorImpl.toggleInlineStyle(Editor.WebApi.Const.Style.STYLE_STRIKETHROUGH)
                },
                hint = "删除线"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Style.STYLE_CODE)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_code,
                type = Type.Sub,
                click = {
                    editorImpl.toggleInlineStyle(Editor.WebApi.Const.Style.STYLE_CODE)
                },
                hint = "行内代码"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.Misc.CODE_BLOCK)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_code_block,
                type = Type.Sub,
                click = {
                    editorImpl.insertCodeBlock()
                },
                hint = "插入整段代码"
            )
        })

        // Type.Root sends undo and redo to binding.container instead of the sub row. DIVIDER_LEFT
        // makes addItem insert a divider just before the undo view, separating the history buttons
        // from the preceding items.
        items.add(EditorStateManager.getItem(Editor.WebApi.Const.History.UNDO)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_undo,
                type = Type.Root,
                click = {
                    editorImpl.undo()
                },
                divider = EditorItemViewModel.Item.DIVIDER_LEFT,
                hint = "撤销"
            )
        })

        items.add(EditorStateManager.getItem(Editor.WebApi.Const.History.REDO)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_icon_redo,
                type = Type.Root,
                click = {
                    editorImpl.redo()
                },
                hint = "重做"
            )
        })

        // Skips the nulls added when getItem has no model for a key, so the row holds only the
        // items the manager supplies.
        items.forEach { model ->
            if (model == null) return@forEach

            addItem(model)
        }
    }

    /**
     * Clears both rows and then fills them with a back button plus the given items. Nulls in items
     * are passed on to addItem, which discards them.
     */
    private fun showSubItems(vararg items: EditorItemViewModel?) {
        // The scroll view is made visible here, since the sub items are placed in subContainer.
        binding.scrollView.visible()
        clearItems()

        // Trace of placement: the BackButton type puts this view at index 0 of container. Its
        // DIVIDER_RIGHT divider is appended to subContainer, which is empty just after clearItems,
        // so the divider becomes subContainer's first child and sits ahead of every sub item added
        // next.
        addItem(EditorStateManager.getItem(Editor.WebApi.Const.Misc.BACK)?.apply {
            item = EditorItemViewModel.Item(
                icon = R.drawable.ic_close,
                type = Type.BackButton,
                click = {
                    showRootItems()
                },
                divider = EditorItemViewModel.Item.DIVIDER_RIGHT
            )
        })

        items.forEach { model ->
            addItem(model)
        }
    }

    /**
     * Inflates one item view, binds the model to it and places it by Item.type, then adds a
     * divider if one is set. A null model or a model whose item is null adds nothing.
     */
    private fun addItem(model: EditorItemViewModel?) {
        if(model == null) {
            return
        }
        model.item?.let { item ->
            val container = when (item.type) {
                Type.Sub -> {
                    binding.subContainer
                }
                Type.BackButton -> {
                    binding.container
                }
                else -> {
                    binding.container
                }
            }

            // attachToParent is false so the position can be chosen below. The binding's viewModel
            // drives the item's appearance through data binding.
            val itemBinding = ItemEditorBottomBinding.inflate(LayoutInflater.from(context), container, false)
            itemBinding.viewModel = model
            when (item.type) {
                Type.BackButton -> {
                    // Index 0 places the back button before whatever container still holds after
                    // clearItems.
                    container.addView(itemBinding.root, 0)
                }
                else -> {
                    container.addView(itemBinding.root)
                }
            }

            // DIVIDER_LEFT inserts the divider at childCount - 1, the slot of the item just
            // appended, which moves that item one step right. For example, a container holding [a,
            // undo] becomes [a, divider, undo]. Any other non-NONE value appends the divider after
            // the item.
            if (item.divider != EditorItemViewModel.Item.DIVIDER_NONE) {
                val divider = ImageView(context)
                // The divider's width wraps its drawable and its height matches the row. It is
                // inset 5dp top and bottom, converted to pixels by Utils.dp2pixel.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.topMargin = Utils.dp2pixel(5f)
                params.bottomMargin = Utils.dp2pixel(5f)
                if (item.divider == EditorItemViewModel.Item.DIVIDER_LEFT) {
                    divider.setImageResource(R.drawable.divider_right)
                    // Any non-Root type, BackButton included, puts the divider into subContainer,
                    // even though a BackButton view itself sits in container.
                    if (item.type != Type.Root) {
                        binding.subContainer.addView(
                            divider,
                            binding.subContainer.childCount - 1,
                            params
                        )
                    } else {
                        binding.container.addView(divider, binding.container.childCount - 1, params)
                    }
                } else {
                    divider.setImageResource(R.drawable.divider_left)
                    if (item.type != Type.Root) {
                        binding.subContainer.addView(divider, params)
                    } else {
                        binding.container.addView(divider, params)
                    }
                }

            }
        }
    }

    /**
     * Takes a list snapshot of the TextView and ImageView children before removing them, because
     * children is a live view of the container and would change during removal. Dividers are
     * ImageViews, so they are removed too. Other kinds of children of container stay, while
     * subContainer is emptied completely.
     */
    private fun clearItems() {
        val views = binding.container.children.filter { it is TextView || it is ImageView }.toList()
        views.forEach {
            binding.container.removeView(it)
        }
        binding.subContainer.removeAllViews()
    }

    /**
     * Decides where addItem puts an item view. Root is appended to container, Sub goes to
     * subContainer, and BackButton is inserted at the front of container. The type also decides
     * which row receives the item's divider.
     */
    enum class Type {
        Root,
        Sub,
        BackButton
    }
}
