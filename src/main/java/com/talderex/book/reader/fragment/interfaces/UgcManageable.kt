/*
 * Declares a contract for comments and similar user content that can be managed from a bottom
 * sheet, with a default method that builds the sheet. Implementers supply the per-item checks and
 * actions. showManageFragment picks owner actions (edit, delete) or viewer actions (black list,
 * report) and calls back into the implementer when one is chosen. Black list changes go through
 * BlackListRepo inside doAsync before blackListChanged is invoked.
 */
package com.talderex.book.reader.fragment.interfaces

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.alertWithMessage
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.ReportDialogFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.repo.BlackListRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

interface UgcManageable<T> {

    /**
     * The returned id is the key passed to BlackListRepo for lookup, add and remove.
     */
    fun getTargetUserId(comment: T): Int
    fun postByMe(comment: T): Boolean
    fun canEdit(comment: T): Boolean
    fun doDelete(comment: T)
    fun doEdit(comment: T)
    fun doReport(comment: T, requestParam: JsonRequestParam)
    /**
     * ORed with BlackListRepo's own check, so either source returning true shows the remove
     * option.
     */
    fun isTargetUserInBlackList(comment: T): Boolean
    /**
     * Called only after the repo add or remove returns without throwing, with the new membership
     * state.
     */
    fun blackListChanged(comment: T, inBlackList: Boolean)

    /** Shows [delegate]'s manage sheet for [target], anchored at [anchorView]. */
    fun showManageFragment(delegate: UgcManageable<T>, target: T, anchorView: View) =
        delegate.showManageFragment(target, anchorView)

    /**
     * Own comments get edit/delete actions; others get black list and report actions.
     */
    fun showManageFragment(comment: T, view: View) {
        if (postByMe(comment)) {
            GeneralBottomInnerFragment().apply {
                // Edit is optional, but delete and cancel are always offered on the owner's sheet.
                if (canEdit(comment)) {
                    addView(Res.getString(R.string.edit), GeneralBottomInnerFragment.ButtonType.Primary) {
                        doEdit(comment)
                        dismissBottomSheetFragment()
                    }
                }

                addView(
                    Res.getString(R.string.btn_delete),
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    doDelete(comment)
                    dismissBottomSheetFragment()
                }

                addView(
                    Res.getString(R.string.dialog_button_cancel),
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    dismissBottomSheetFragment()
                }

            }.let {
                // The built inner fragment becomes the primary content of a GeneralBottomFragment
                // shown from the same view.
                GeneralBottomFragment()
                    .setPrimaryFragment(it).show(view)
            }
        } else {
            GeneralBottomInnerFragment().apply {
                val isInBlackList =
                    BlackListRepo.isUserInBlackList(getTargetUserId(comment)) || isTargetUserInBlackList(comment)

                if (isInBlackList) {
                    addView(
                        Res.getString(R.string.remove_from_black_list),
                        GeneralBottomInnerFragment.ButtonType.Secondary
                    ) {
                        // Inside apply, plain this is the inner fragment, so the label makes the
                        // UgcManageable instance the doAsync receiver.
                        this@UgcManageable.doAsync(exceptionHandler = {
                            ToastUtils.showToast(Res.getString(R.string.msg_opration_failed))
                        }) {
                            BlackListRepo.removeFromBlackList(getTargetUserId(comment))
                            // If removeFromBlackList throws, this callback and the success toast
                            // are skipped and only the failure toast appears.
                            blackListChanged(comment, false)
                            ToastUtils.showToast(Res.getString(R.string.removed_from_black_list))
                        }

                        // Unlike the add path, the sheet closes right after the removal is
                        // started, without waiting for it to finish.
                        dismissBottomSheetFragment()
                    }
                } else {
                    addView(
                        Res.getString(R.string.add_to_black_list),
                        GeneralBottomInnerFragment.ButtonType.Secondary
                    ) {
                        // Adding asks for confirmation first, and the trailing lambda holds the
                        // add work.
                        alertWithMessage(str(R.string.msg_confirm_add_to_black_list), action = null,
                            R.string.dialog_button_ok,
                            R.string.dialog_button_cancel,
                            {
                                this@UgcManageable.doAsync(exceptionHandler = {
                                    ToastUtils.showToast(Res.getString(R.string.msg_opration_failed))
                                }) {
                                    BlackListRepo.addToBlackList(getTargetUserId(comment))
                                    blackListChanged(comment, true)
                                    ToastUtils.showToast(Res.getString(R.string.added_to_black_list))
                                    // Dismissal is wrapped in uiThread and sits after the add, so
                                    // a failed add leaves the sheet open.
                                    uiThread {
                                        dismissBottomSheetFragment()
                                    }
                                }
                            })
                    }
                }

                addView(
                    Res.getString(R.string.btn_report_comment),
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    // The report dialog is shown from the same anchor view and this sheet is
                    // dismissed right after.
                    ReportDialogFragment()
                        .bindListener(object : ReportDialogFragment.Listener {
                            override fun doReport(requestParam: JsonRequestParam) {
                                // The label calls the interface's two-argument doReport, passing
                                // the comment the sheet was built for, rather than the listener's
                                // own one-argument method.
                                this@UgcManageable.doReport(comment, requestParam)
                            }
                        }).show(view)
                    dismissBottomSheetFragment()
                }

                addView(
                    Res.getString(R.string.dialog_button_cancel),
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    dismissBottomSheetFragment()
                }
            }.let {
                GeneralBottomFragment()
                    .setPrimaryFragment(it).show(view)
            }

        }

    }
}
