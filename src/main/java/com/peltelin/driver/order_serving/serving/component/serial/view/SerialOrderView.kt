package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.AppConfigService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderRepository
import com.didi.sdk.business.core.broadorder.api.BroadOrderConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialogHelper
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.tools.ViewBackgroundUtil
import com.didi.sdk.foundation.tools.ResourceHelper
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.ordercache.NOrderCache
import com.peltelin.driver.order_serving.serving.util.TtsUtil
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil
import com.peltelin.driver.util.OrderReporter
import com.peltelin.driver.util.StringUtils

/**
 * Shows one order card with a refuse/cancel button and a confirm button, in either assigned
 * (zhipai) mode or speed-order mode, and reacts to the shared countdown through CountDownListener.
 */
class SerialOrderView(val context: Context?, val container: ViewGroup?) :
    ISerialOrderView,
    BroadOrderViewModel.CountDownListener {
    private var mIsStriveSucceed: Boolean = false
    private lateinit var mPresenter: SerialOrderPresenter

    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mConfirmBtn: BroadOrderButton
    private lateinit var mCancelBtn: BroadOrderButton

    private val mMutualExclusionLogic = MutualExclusionLogic()
    private var mIsLoading = false

    private lateinit var mBroadOrderViewModel: BroadOrderViewModel

    /**
     * Must run before any other method, because the view model is lateinit. It is scoped to the
     * activity, so it is shared with anything else in that activity that asks for
     * BroadOrderViewModel. Any other context type throws.
     */
    override fun onCreate() {
        if (context is FragmentActivity) {
            mBroadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java)
            mBroadOrderViewModel.setRepository(BroadOrderRepository())
        } else {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
    }

    /**
     * Observers are removed first so that no strive or refuse result reaches this view after it is
     * torn down.
     */
    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.setDestroyed(true)
        mBroadOrderViewModel.stopCountDown()
    }

    /**
     * Must be called before showZhiPaiView or showSpeedOrderView, since the card and both buttons
     * are lateinit and only assigned here.
     */
    override fun getView(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        mSerialCardView = rootView.findViewById(R.id.serial_card)
        mCancelBtn = rootView.findViewById(R.id.btn_cancel)
        mConfirmBtn = rootView.findViewById(R.id.btn_confirm)

        if (AppConfigService.getInstance().isQuJieDan()) {
            setMarginForQuJieDan()
            ViewBackgroundUtil.setBackground(mCancelBtn, R.drawable.hh_broadorder_shape_bg_btn_refuse, true, 3)
        }

        return rootView
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        mPresenter = presenter
    }

    /**
     * Each new assigned order resets button exclusion, the strive flag and the loading state, so
     * nothing carries over from the previous order.
     */
    override fun showZhiPaiView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        mIsStriveSucceed = false
        hideLoadingDialog()

        addAllZhipaiPushObservers()

        mSerialCardView.setData(broadOrder)

        mCancelBtn.setText(ResourceHelper.getString(R.string.hh_main_serial_refuse_text))
        mConfirmBtn.setState(BroadOrderButton.STATE_ENABLED)

        mCancelBtn.setOnClickListener { onRefuseClick(it) }
        mConfirmBtn.setOnClickListener { onGrabClick(it) }

        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_ZHIPAI,
            this
        )

        if (BroadOrderConfig.getInstance().isAntiCheatEnabled()) {
            LogService.getInstance().info(TAG, "开启无障碍反作弊")
            val orderTwinklingViewList = ArrayList<BroadOrderButton>()
            orderTwinklingViewList.add(mCancelBtn)
            orderTwinklingViewList.add(mConfirmBtn)
            val configBuilder = AccessibilityHelper.AccessibilityConfig.Builder()
            configBuilder.disabledViews = orderTwinklingViewList
            AccessibilityHelper.configAccessibility(configBuilder.build())
        }
    }

    /**
     * Speed orders detach the result observers: confirm and cancel are handled locally, not
     * through the view model's strive or refuse results.
     */
    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        removeAllZhipaiPushObservers()
        hideLoadingDialog()
        mSerialCardView.setData(broadOrder)
        mConfirmBtn.setState(BroadOrderButton.STATE_ENABLED)
        mConfirmBtn.setOnClickListener { onConfirmClick(broadOrder, it) }
        mCancelBtn.setText(context?.getString(R.string.hh_main_cancel_order))
        mCancelBtn.setSubMsgVisible(View.GONE)

        mCancelBtn.setOnClickListener { onSpeedCancelClick(broadOrder, it) }
        mBroadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_SPEEDORDER,
            this
        )
    }

    /**
     * When the countdown runs out, the order is confirmed directly if the presenter allows it.
     * Otherwise it is grabbed just as if the confirm button had been tapped, but with no
     * fast-click check.
     */
    override fun grabWaitFinish() {
        if (mPresenter.shouldConfirmDirectly()) {
            mPresenter.confirmOrder(
                mPresenter.getBroadOrder()?.mConfirmPlayTxt,
                mPresenter.getBroadOrder()?.getOid()
            )
        } else {
            performGrabOrder(null)
        }
    }

    override fun grabWaitTick(left: Long, totalTime: String?) {
        // The remaining time is a Long narrowed to Int for the presenter's text.
        mConfirmBtn.setText(mPresenter.getCountDownText(left.toInt()))
    }

    override fun hideLoading() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.stopCountDown()
    }

    override fun showPkFailDialog() {
        BroadOrderDialogHelper.showStriveResult(context as? FragmentActivity)
    }

    private fun onRefuseClick(view: View) {
        // The fast-click filter runs first, as in onGrabClick, so a dropped tap does not mark the
        // cancel button as clicked.
        if (ClickUtils.isFastClick()) {
            return
        }

        if (mMutualExclusionLogic.isExcluded(MUTUAL_KEY_CANCEL_BTN)) {
            LogService.getInstance().info(
                TAG,
                "因存在按钮互斥，拒单按钮点击未生效"
            )
            return
        }
        mMutualExclusionLogic.setClicked(MUTUAL_KEY_CANCEL_BTN)

        val isSpeedOrder =
            BroadOrderManager.getInstance().getSpeedOrderState()
                .isSpeedOrder()
        // A speed order is refused locally, with no request and no loading dialog.
        if (isSpeedOrder) {
            refuseSuccess(null)
            return
        }

        // While a strive or refuse request is pending, further taps send nothing.
        if (isLoading()) {
            return
        }

        showLoadingDialog()
        mBroadOrderViewModel.refuseOrder()
    }

    private fun onGrabClick(view: View?) {
        if (ClickUtils.isFastClick()) {
            return
        }
        performGrabOrder(null)
    }

    private fun onConfirmClick(model: BroadOrder, view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }
        mPresenter.confirmOrder(
            model.mConfirmPlayTxt,
            model.getOid()
        )
    }

    private fun onSpeedCancelClick(model: BroadOrder, view: View) {
        if (ClickUtils.isFastClick()) {
            return
        }

        OrderReporter.reportSpeedOrderCancel(model.getReportInfo())

        // 有订单号时停止倒计时，确认按钮改为“我知道了”
        if (!StringUtils.isEmpty(model.getOid())) {
            mBroadOrderViewModel.stopCountDown()
            mConfirmBtn.setText(mConfirmBtn.context.getString(R.string.hh_main_serial_i_known_default))
            TtsUtil.playCancelTts(this.context, model.getOid())
        }
    }

    private fun performGrabOrder(cheatModel: BroadOrderCheatModel?) {
        // Same order of steps as onRefuseClick: record the exclusion first, then branch on
        // speed-order state, then guard against a pending request.
        if (mMutualExclusionLogic.isExcluded(MUTUAL_KEY_CONFIRM_BTN)) {
            LogService.getInstance().info(
                TAG,
                "因存在按钮互斥，接单按钮点击未生效"
            )
            return
        }
        mMutualExclusionLogic.setClicked(MUTUAL_KEY_CONFIRM_BTN)

        val isSpeedOrder =
            BroadOrderManager.getInstance().getSpeedOrderState()
                .isSpeedOrder()
        // The speed-order state is cleared before closing. The PK-fail dialog appears only if no
        // strive success was observed since the last showZhiPaiView.
        if (isSpeedOrder) {
            BroadOrderManager.getInstance().getSpeedOrderState()
                .clearSpeedOrder()
            mPresenter.closeOrder()
            if (!mIsStriveSucceed) {
                showPkFailDialog()
            }
            return
        }

        if (isLoading()) {
            return
        }

        showLoadingDialog()
        mBroadOrderViewModel.striveOrder(cheatModel)
    }

    /**
     * The second parameter receives the order ID from orderStrivedObserver. It is stored against
     * the cached order's ID, which may be null, and passed as the second argument of confirmOrder.
     */
    private fun tts(playTxt: String, orderId: String) {
        val orderCache = NOrderCache.getInstance()
        val orderInfo = NOrderCache.getInstance().getOrderInfo()
        orderCache.updateOrderId(orderInfo?.getOid(), orderId)
        mPresenter.confirmOrder(
            playTxt,
            orderId
        )
        mBroadOrderViewModel.finishOrder()
    }

    /**
     * 结束订单并展示抢单结果弹窗
     */
    private fun striveSuccess(model: BroadOrderStriveResult?) {
        // Strive failure, API cancellation, push cancellation and strive success all end here: the
        // order is closed and the result dialog is shown with the given model.
        mPresenter.closeOrder()
        mBroadOrderViewModel.finishOrder()
        BroadOrderDialogHelper.showStriveResult(context as? FragmentActivity, model)
    }

    private val orderStrivedObserver = Observer<BroadOrderStriveResult> { strivedModel ->
        // Set before anything else, so a later performGrabOrder on a speed order skips the PK-fail
        // dialog.
        mIsStriveSucceed = true
        hideLoadingDialog()
        strivedModel?.let {
            var ttsText = it.tts
            if (ttsText == null) {
                // A missing server TTS falls back to the default string. If the context is null,
                // an empty string is played.
                ttsText = context?.getString(R.string.hh_main_serial_strive_suc_tts)
            }
            tts(ttsText.orEmpty(), it.getOrderID())
        }
    }

    private val strivedFailedObserver = Observer<BroadOrderStriveResult> { strivedModel ->
        hideLoadingDialog()
        strivedModel?.let {
            striveSuccess(strivedModel)
        }
    }
    private val orderCanceledApiObserver = Observer<BroadOrderStriveResult> { striveResultModel ->
        hideLoadingDialog()
        striveResultModel?.let {
            striveSuccess(striveResultModel)
        }
    }
    private val striveSucceedObserver = Observer<BroadOrderStriveResult> { strivedModel ->
        hideLoadingDialog()
        strivedModel?.let {
            striveSuccess(strivedModel)
        }
    }
    /**
     * A pushed cancellation is converted to a strive result so that it reuses the same
     * close-and-dialog path.
     */
    private val orderCanceledPushObserver = Observer<BroadOrderResultCancelled> { cancelledModel ->
        hideLoadingDialog()
        cancelledModel?.let {
            // 订单取消Push
            val striveResult = BroadOrderResultCancelled.convertStriveResult(cancelledModel)
            striveSuccess(striveResult)
        }
    }
    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse> { refuseResponseModel ->
        hideLoadingDialog()
        refuseResponseModel?.let {
            refuseSuccess(refuseResponseModel)
        }
    }
    /**
     * A failed refuse only shows the server's message, or an empty toast if it has none. The order
     * stays open and the loading flag is cleared.
     */
    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse> { refuseResponseModel ->
        hideLoadingDialog()
        refuseResponseModel?.let {
            ToastService.getInstance().showToast(
                refuseResponseModel.errmsg.orEmpty()
            )
        }
    }

    private fun removeAllZhipaiPushObservers() {
        mBroadOrderViewModel.getOrderStrivedLiveData().removeObserver(orderStrivedObserver)
        mBroadOrderViewModel.getStrivedFailedLiveData().removeObserver(strivedFailedObserver)
        mBroadOrderViewModel.getOrderCanceledApiLiveData().removeObserver(orderCanceledApiObserver)
        mBroadOrderViewModel.getStriveSucceedLiveData().removeObserver(striveSucceedObserver)
        mBroadOrderViewModel.getOrderCanceledPushLiveData().removeObserver(orderCanceledPushObserver)
        mBroadOrderViewModel.getRefuseSucceedLiveData().removeObserver(refuseSucceedObserver)
        mBroadOrderViewModel.getRefuseFailedLiveData().removeObserver(refuseFailedObserver)
    }

    private fun addAllZhipaiPushObservers() {
        val owner = context as? LifecycleOwner ?: return
        // 先移除再注册，避免重复观察
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.getOrderStrivedLiveData().observe(owner, orderStrivedObserver)
        mBroadOrderViewModel.getStrivedFailedLiveData().observe(owner, strivedFailedObserver)
        mBroadOrderViewModel.getOrderCanceledApiLiveData().observe(owner, orderCanceledApiObserver)
        mBroadOrderViewModel.getStriveSucceedLiveData().observe(owner, striveSucceedObserver)
        mBroadOrderViewModel.getOrderCanceledPushLiveData().observe(owner, orderCanceledPushObserver)
        mBroadOrderViewModel.getRefuseSucceedLiveData().observe(owner, refuseSucceedObserver)
        mBroadOrderViewModel.getRefuseFailedLiveData().observe(owner, refuseFailedObserver)
    }

    private fun refuseSuccess(refuseResponseModel: BroadOrderRefuseResponse?) {
        mPresenter.closeOrder()
        mBroadOrderViewModel.finishOrder()
        BroadOrderDialogHelper.getInstance().showRefuseResult(context as? FragmentActivity, refuseResponseModel)
    }

    private fun isLoading(): Boolean {
        return mIsLoading
    }

    private fun showLoadingDialog() {
        // This flag, not the dialog itself, is what isLoading checks. Every result observer clears
        // it through hideLoadingDialog.
        mIsLoading = true
        LoadingDialogUtil.show(context as? Activity)
    }

    private fun hideLoadingDialog() {
        mIsLoading = false
        LoadingDialogUtil.dismiss()
    }

    companion object {
        private const val TAG = "SerialOrderView ->"

        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 8
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 15

        /**
         * Keys that MutualExclusionLogic uses to tell the two buttons apart.
         */
        private const val MUTUAL_KEY_CANCEL_BTN = 0
        private const val MUTUAL_KEY_CONFIRM_BTN = 1
    }

    private fun setMarginForQuJieDan() {
        // Assumes the confirm button's parent is a ConstraintLayout. Any other parent makes this
        // cast throw.
        val btnLayoutParams =
            mConfirmBtn.layoutParams as ConstraintLayout.LayoutParams
        btnLayoutParams.leftMargin =
            ResourceHelper.getDimensionPixelSize(R.dimen._10_dp)
        mConfirmBtn.layoutParams = btnLayoutParams
    }
}
