package com.didi.sdk.tools.widgets

import androidx.fragment.app.DialogFragment

/**
 * 业务弹窗基类
 */
open class BaseDialogFragment : DialogFragment()
