/*
 * Creates a shelf group from a list of works IDs, or renames an existing group, depending on the
 * create_group argument that the two companion factories set. The name field strips spaces as they
 * are typed, and the submit button is enabled only while the text is non-empty. Submit calls
 * ShelfManager inside doAsync, then inside uiThread shows a toast, sets RESULT_OK on the host
 * activity and finishes.
 */
package com.talderex.book.reader.fragment.shelf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragEditGroupBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EditShelfGroupFragment : BaseFragment(R.layout.frag_edit_group) {
    /**
     * Binds to requireView(), so it may be read only after the view exists, as in onViewCreated.
     */
    private val binding by FragmentViewBindingProperty { FragEditGroupBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_edit_group, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val isCreateGroup = args?.getBoolean(KEY_CREATE_GROUP) == true

        setTitle(if (isCreateGroup) "新建分组" else "重命名分组")

        binding.btnSubmit.apply {
            // Only rename arguments carry a group name, so the button starts enabled for rename
            // and disabled for create until text is typed.
            isEnabled = args?.getString(KEY_GROUP_NAME) != null
        }

        binding.groupName.setText(args?.getString(KEY_GROUP_NAME))
        // Puts the cursor after the prefilled name; the watcher is added after this, so the
        // prefill does not pass through it.
        binding.groupName.setSelection(binding.groupName.text.length)

        binding.groupName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.contains(" ")) {
                    // The watcher detaches itself before rewriting the text so its own setText
                    // does not re-enter onTextChanged; for example, typing "my group" becomes
                    // "mygroup" with the cursor at 7.
                    binding.groupName.removeTextChangedListener(this)
                    binding.groupName.setText(binding.groupName.text.toString().replace(" ", ""))
                    binding.groupName.setSelection(binding.groupName.text?.length ?: 0)
                    binding.groupName.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                binding.btnSubmit.apply {
                    isEnabled = !TextUtils.isEmpty(s)
                }
            }
        })

        if (isCreateGroup) {
            binding.btnSubmit.setText(str(R.string.btn_create_group))
            binding.btnSubmit.setOnClickListener {
                // A name longer than 20 characters shows the hint toast and nothing is saved;
                // exactly 20 characters is accepted.
                if (binding.groupName.text.toString().length > 20) {
                    ToastUtils.showToast(
                        binding.btnSubmit,
                        str(R.string.edit_group_hint)
                    )
                    return@setOnClickListener
                }
                binding.btnSubmit.doAsync {
                    val gson = Gson()
                    // Decodes the JSON list written by createGroup; each ID must parse as an Int
                    // for the map below.
                    val strList = gson.fromJson<List<String>>(
                        arguments?.getString(KEY_WORKS_LIST),
                        object : TypeToken<List<String?>?>() {}.type
                    )
                    ShelfManager.createGroup(
                        binding.groupName.text.toString(),
                        *strList.map { it.toInt() }.toIntArray()
                    )
                    uiThread {
                        ToastUtils.showToast("创建成功")
                        activity?.setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        } else {
            binding.btnSubmit.setText(str(R.string.btn_confirm))
            binding.btnSubmit.setOnClickListener {
                binding.btnSubmit.doAsync {
                    ShelfManager.renameGroup(
                        arguments?.getInt(KEY_GROUP_ID) ?: 0,
                        binding.groupName.text.toString()
                    )
                    uiThread {
                        ToastUtils.showToast("重命名成功")
                        val intent = Intent()
                        // Returns the new name under the same key the arguments use, so the caller
                        // can update its label.
                        intent.putExtra(KEY_GROUP_NAME, binding.groupName.text.toString())
                        activity?.setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
        Utils.showKeyBoard(binding.groupName)
    }

    companion object {
        /**
         * Keys used by the argument bundle and, for the group name, also by the result intent.
         */
        val KEY_GROUP_ID = "group_id"
        val KEY_WORKS_LIST = "works_list"
        val KEY_CREATE_GROUP = "create_group"
        val KEY_GROUP_NAME = "group_name"

        /**
         * Create mode: the IDs are stored as one JSON string and no group name is passed.
         */
        fun createGroup(worksIdList: List<String>): EditShelfGroupFragment {
            return EditShelfGroupFragment().withArguments(
                KEY_WORKS_LIST to JsonUtils.toJson(worksIdList),
                KEY_CREATE_GROUP to true
            )
        }

        /**
         * Rename mode: passing groupName prefills the field and enables submit from the start.
         */
        fun editGroup(groupId: Int, groupName: String): EditShelfGroupFragment {
            return EditShelfGroupFragment().withArguments(
                KEY_GROUP_ID to groupId,
                KEY_CREATE_GROUP to false,
                KEY_GROUP_NAME to groupName
            )
        }
    }
}
