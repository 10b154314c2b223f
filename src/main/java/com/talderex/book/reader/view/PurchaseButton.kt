/*
 * A buy button for a work's chapters or parts: updateStatusByColumn turns the selection's price
 * totals and the wallet balance into a STATUS, and the status setter then restyles the button and
 * installs that status's click action. Paid clicks go through forcedLogin and then either
 * PurchaseHelper.doPurchase or a PurchaseDialogFragment. The two event handlers at the bottom
 * clear the loading state, re-enable the button and report the result through
 * onPurchasingFinished. Set fromSpeech and nightModeEnabled before assigning status, because the
 * setter reads them only at assignment time; purchasingUri, worksId and amountToPay are read when
 * the click happens.
 */
package com.talderex.book.reader.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.onDebounceClick
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.fragment.PurchaseDialogFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dimen

@SuppressLint("ViewConstructor")
class PurchaseButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : AppCompatButton(context, attrs, defStyle) {

	/**
	 * Passed to the purchase dialog and used to reload the Manifest after a successful purchase.
	 */
	var worksId: Int = 0
	// 是否强制显示支付面板
	var forceShowPayPanel: Boolean = false

	// 从Speech中调用的
	var fromSpeech: Boolean = false
	// 是否启用夜间模式
	var nightModeEnabled: Boolean = false

	/**
	 * The target of the purchase, handed to doPurchase and the dialog and passed back through
	 * onPurchasingFinished.
	 */
	var purchasingUri: Uri? = null
	/**
	 * Selected total minus wallet balance, set by updateStatusByColumn; negative when the balance
	 * covers the selection.
	 */
	private var amountToPay = 0
	var autoCharge = false
	var forceBindPhone = false
	// 用于监听按钮是否点击
	var onClick: () -> Unit = {}
	// Callback of Purchasing Finished
	var onPurchasingFinished: (uri: Uri?) -> Unit = {}

	/**
	 * Stays null when the context is not a ComponentActivity, and every doPurchase call below is
	 * then skipped through the safe call.
	 */
	private val purchaseHelper by lazy {
		if (context is ComponentActivity)
			PurchaseHelper(context)
		else
			null
	}

	enum class STATUS {
		IDLE,
		DOWN_LOAD_FREE,
		PURCHASE_AND_DOWNLOAD,
		NOT_CHOOSE_CHAPTER,
		NOT_CHOOSE_ORIGINAL_PRICING_PART,
		PURCHASE_DIRECTLY,
	}

	// 最后一次点击的按钮状态
	var clickStatus: STATUS = STATUS.IDLE

	/**
	 * Each assignment redoes the styling and replaces the click action, so assigning the same
	 * value again is not a no-op.
	 */
	var status: STATUS = STATUS.IDLE
		set(value) {
			field = value
			// Resets the width every time, so that a button that was wrap-content under
			// PURCHASE_DIRECTLY returns to the normal width.
			params { width(dimen(R.dimen.reader_normal_button_width)) }

			val textColorGrey = R.array.theme_gray_a6a6a6
			val textColorWhite = R.array.white_arr
			val backgroundGreen = R.array.green_n
			val backgroundBlue = R.array.blue_n_arr
			val backgroundGray = R.array.theme_gray50_dddddd
			val backgroundWhite = R.array.white_arr

			when (value) {
				// Only the colours change here; the text and the click action from the previous
				// status stay in place.
				STATUS.IDLE -> {
					setTextColorArray(textColorWhite)
					setBackgroundColorArray(backgroundWhite)
				}
				STATUS.DOWN_LOAD_FREE -> {
					setTextColorArray(textColorWhite)
					setBackgroundColorArray(backgroundGreen)
					setText(str(R.string.purchase_list_download_free))
					if(fromSpeech) {
						setText("购买")
					}
					this.onDebounceClick {
						onPurchasingFinished(null)
						onClick()
						clickStatus = value
					}
				}
				STATUS.PURCHASE_AND_DOWNLOAD -> {
					setTextColorArray(textColorWhite)
					setBackgroundColorArray(backgroundBlue)
					setText(str(R.string.purchase_list_purchase_download))
					if(fromSpeech) {
						setText("购买")
					}
					this.onDebounceClick { _ ->
						forcedLogin(forceBindPhone) {
							showLoadingImmediatly()

							// The first lambda receives the failure, hides the loading indicator,
							// re-enables the button and toasts a readable message.
							doAsync({
								dismissLoading()
								post { isEnabled = true }

								ToastUtils.showToast(
									ExceptionUtils.getHumanReadableMessage(
										it, Res.getString(
											R.string.toast_purchase_failed,
											str(R.string.verb_purchase)
										)
									)
								)

								Logger.e(it)
							}) {
								if (forceShowPayPanel) {
									openPurchaseDialog()
								} else {
									// Disabled while the payment runs; the PurchasedEvent or
									// PurchaseFailedEvent handler enables it again.
									post { isEnabled = false }
									purchaseHelper?.doPurchase(
										purchasingUri,
										true,
										PurchaseHelper.Method.ALIPAY,
										amountToPay,
										autoCharge,
									)
								}
							}
							// Runs right after the async work is started, not after the purchase
							// completes.
							onClick()
							clickStatus = value
						}
					}
				}
				STATUS.NOT_CHOOSE_CHAPTER -> {
					if (nightModeEnabled) {
						setTextColorArrayInReader(textColorGrey)
						setBackgroundColorArrayInReader(backgroundGray)
					} else {
						setTextColor(getColor(R.color.gray_a6a6a6))
						setBackgroundColor(getColor(R.color.gray_50))
					}
					setText(str(R.string.purchase_list_not_choose_chapter))
					// An empty listener replaces the previous purchase action, so clicks in this
					// status do nothing.
					setOnClickListener {  }
				}
				STATUS.NOT_CHOOSE_ORIGINAL_PRICING_PART -> {
					if (nightModeEnabled) {
						setTextColorArrayInReader(textColorGrey)
						setBackgroundColorArrayInReader(backgroundGray)
					} else {
						setTextColor(getColor(R.color.gray_a6a6a6))
						setBackgroundColor(getColor(R.color.gray_50))
					}
					setText(str(R.string.purchase_list_not_choose_original_part))
					setOnClickListener {  }
				}
				STATUS.PURCHASE_DIRECTLY -> {
					setTextColorArray(textColorWhite)
					setBackgroundColorArray(backgroundGreen)
					setText(str(R.string.purchase_list_purchase_directly))
					params { widthWrapContent() }
					this.onDebounceClick { _ ->
						forcedLogin(forceBindPhone) {
							openPurchaseDialog()
							onClick()
							clickStatus = value
						}
					}
				}
			}
		}

	/**
	 * Runs once per instance at construction.
	 */
	init {
		eventAwareHere()
	}

	private fun openPurchaseDialog() {
		// When QR-code purchase applies, the dialog is skipped and the last chosen payment option
		// is reused; with no helper, the dialog is always shown.
		if (purchaseHelper?.purchaseWithQrCode() == true) {
			purchaseHelper?.doPurchase(
				purchasingUri,
				true,
				PurchaseHelper.lastPaymentOption,
				amountToPay,
			)
		} else {
			PurchaseDialogFragment()
				.uri(purchasingUri)
				.setWorksId(worksId)
				.secretly(true)
				.enableNightMode(nightModeEnabled)
				.show()
		}
	}

	/**
	 * 根据购买的列表的情况来更新 Button 状态
	 * @param originalPricingPartCount 可见区域包含原最小打包购买档的个数
	 * @param minOriginalPrice 可见原最小打包购买档的总价
	 * @param selectedOriginalPartTotalPrice 所有选中部分的价格总和（不一定当前可见）
	 * @param currentWalletBalance 账户余额
	 * @param works 该打包购买档对应的作品
	 */
	fun updateStatusByColumn(
		originalPricingPartCount: Int,
		minOriginalPrice: Int,
		selectedOriginalPartTotalPrice: Int,
		currentWalletBalance: Int,
		works: WorksV1,
	) {
		// The first matching branch wins. Example: 3 visible parts, selected total 300, balance
		// 500, a column work, neither price zero: the result is PURCHASE_AND_DOWNLOAD with
		// amountToPay -200. With a balance of 100, it is PURCHASE_DIRECTLY with amountToPay 200.
		status = when {
			// 为列表中可见的位置的设置为 NOT_CHOOSE
			originalPricingPartCount == 0 -> {
				if (works.isColumnOrSerial())
					STATUS.NOT_CHOOSE_CHAPTER
				else
					STATUS.NOT_CHOOSE_ORIGINAL_PRICING_PART
			}
			// 专栏免费
			((minOriginalPrice == 0 && selectedOriginalPartTotalPrice == 0) && works.isColumnOrSerial())
				// 播客已经购买
				|| (!works.isColumnOrSerial() && works.hasOwned)
				// 播客单篇免费
				|| !works.isColumnOrSerial() && originalPricingPartCount == 1
				-> STATUS.DOWN_LOAD_FREE
			// 余额足够，可以购买下载
			currentWalletBalance >= selectedOriginalPartTotalPrice -> STATUS.PURCHASE_AND_DOWNLOAD
			// 余额不足，直接购买
			else -> STATUS.PURCHASE_DIRECTLY
		}

		// 更新购买相关的字段
		forceBindPhone = works.force_bind_phone
		// Updated after status is assigned, so the new click action is installed before this value
		// changes; that action reads the field only when clicked.
		amountToPay = selectedOriginalPartTotalPrice - currentWalletBalance
	}

	/**
	 * Reacts to any PurchasedEvent without inspecting it, reloading the Manifest for worksId in
	 * the background before reporting purchasingUri.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: PurchasedEvent) {
		doAsync {
			Manifest.loadFromNetwork(worksId)
		}
		isEnabled = true
		dismissLoading()
		onPurchasingFinished(purchasingUri)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: PurchaseFailedEvent) {
		dismissLoading()
		isEnabled = true
	}
}
