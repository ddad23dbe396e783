/*
 * A dialog fragment whose window look and back-key handling come from an immutable DialogConfig.
 * Callers build the config with the Builder or the build block and pass it in through setConfig
 * before the fragment starts. Each onStart reads the current config to set the dim, animation,
 * gravity, size, transparent background and cancel flags, and to route back-key releases to the
 * config's callback.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * Until setConfig is called, the Builder defaults apply: dim 0.4, bottom placement,
     * cancelable, not cancelled by outside taps.
     */
    private var config = DialogConfig.Builder().build()

    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because it must come before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setOnKeyListener { dialog, keyCode, event ->
                var result = false
                // Only the release of the back key calls the callback, so each press calls it
                // once. If the callback returns true, the event is consumed and the dialog stays
                // open. If there is no callback, the listener returns false and default back
                // handling runs.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    config.backListener?.let {
                        result = it.invoke()
                    }
                }
                result
            }

            val dialogWindow = it.window
            // The attributes are changed and then assigned back so the window applies them. The OR
            // keeps any existing flags.
            dialogWindow?.attributes = dialogWindow?.attributes?.apply {
                dimAmount = config.dimAmount
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // Every value other than CENTER, including Bottom or an unknown Int, gets the
                // bottom animation and gravity.
                windowAnimations = when (config.dialogDirection) {
                    DialogConfig.DialogDirection.CENTER -> com.didi.sdk.business.view.R.style.HHCenterNoticeDialogAnimStyle
                    else -> com.didi.sdk.business.view.R.style.HHBottomDialogAnimStyle
                }
                gravity = when (config.dialogDirection) {
                    DialogConfig.DialogDirection.CENTER -> Gravity.CENTER
                    else -> Gravity.BOTTOM
                }

                // Sizes are copied as given; the Builder default is WRAP_CONTENT for both.
                width = config.width
                height = config.height
            }
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 点击空白处退出显示
            it.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            it.setCancelable(config.isCancelable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogConfig.DialogDirection val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (() -> Boolean)?
    ) {
        companion object {
            /**
             * For example, build { dialogDirection = DialogDirection.CENTER } gives a centred
             * dialog with all other fields at their defaults.
             */
            fun build(block: Builder.() -> Unit): DialogConfig {
                return Builder().apply(block).build()
            }
        }

        class Builder {
            var dimAmount = 0.4f
            var isCanceledOnTouchOutside = false
            var isCancelable = true
            @DialogConfig.DialogDirection
            var dialogDirection = DialogConfig.DialogDirection.Bottom
            var height = WindowManager.LayoutParams.WRAP_CONTENT
            var width = WindowManager.LayoutParams.WRAP_CONTENT
            var backListener: (() -> Boolean)? = null

            fun build() = DialogConfig(dimAmount, isCanceledOnTouchOutside,
                    isCancelable, dialogDirection, width, height, backListener)
        }

        /**
         * Marks plain Int values as one of the constants below. It is checked only in source, so
         * any Int still compiles.
         */
        @MustBeDocumented
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
        annotation class DialogDirection {
            companion object {
                const val Bottom = 1
                const val CENTER = 2
            }
        }
    }

}
