/*
 * Compile-time constants shared by the hybrid web layer: resource source tags, cache limits,
 * bridge error codes, load modes, config and event keys, and a metrics script template.
 * MAX_CACHE_SIZE works out to 1024 × 1024 × 150 = 157,286,400 bytes, held as a Long.
 * FK_METRICS_SCRIPT has eight %s placeholders, one per FKMetrics field in the order listed. The
 * first, webviewLoadTime, is unquoted, so it lands as a raw JavaScript value. The other seven sit
 * inside single quotes and become strings.
 */
package com.didi.onehybrid.business

/**
 * Two distinct string values naming where a resource came from.
 */
const val SOURCE_NET = "net"

const val SOURCE_OFFLINE = "offline"

/**
 * 缓存文件夹的名称
 */
const val FUSION_CACHE_DIR = "fusioncache"

/**
 * 最大磁盘占用空间（字节单位大小）150M
 */
const val MAX_CACHE_SIZE = 1024 * 1024 * 150L

/**
 *  内存最大占用比例（默认）
 */
const val MAX_SIZE_MULTIPLIER = 0.1f

/**
 * 内存最大占用比例（低内存时）
 */
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f


/**
 * 最大缓存数目
 */
const val MAX_ENTRY_COUNT = 4

const val SDK_VERSION_CODE = 202206

/**
 *  融合 SDK 默认级别
 */
const val FUSION_SDK_LEVEL = 11

/**
 * The standard CORS response header name.
 */
const val ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"

/**
 *  缓存Tag
 */
const val CACHE_TAG = "cache"

/**
 * 激活状态
 */
const val STATE_ACTIVE = "1"

/**
 * 最大重试次数
 */
const val MAX_RETRY_TIMES = 5

/**
 * 错误 code 码（正常情况下）
 */
const val ERROR_CODE_SUCCESS = "0"

/**
 * 错误 code 码（参数错误情况下）
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401"

/**
 * 错误 code 码（没有模块的情况下）
 */
const val ERROR_CODE_NO_MODULE = "402"

/**
 * 错误 code 码（没有接口的情况下）
 */
const val ERROR_CODE_NO_INTERFACE = "2"

/**
 * 错误 code 码（没有权限的情况下）
 */
const val ERROR_CODE_FORBIDDEN = "403"

/**
 * 错误 code 码（回调出错的情况下）
 */
const val ERROR_CODE_CALLBACK = "400"

/**
 * 缓存加载资源模式
 */
const val MODE_CACHE = 1

/**
 * 终端注入模式
 */
const val MODE_ENTRY = 1

/**
 * 离线模式
 */
const val MODE_OFFLINE = 2

/**
 * 磁盘缓存模式
 */
const val MODE_DISK = 3

/**
 * The value 1 is shared with MODE_CACHE and MODE_ENTRY, so an Int mode alone does not show which
 * of these groups it came from.
 */
const val MODE_DEFAULT = 0
const val MODE_NET = 1

/**
 * 注入 FKMetrics 性能指标的脚本
 */
const val FK_METRICS_SCRIPT = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                               window.FKMetrics.login_state='%s'; 
                               window.FKMetrics.prior_start_web='%s'; 
                              })();"""

const val WHITE_CHECKER = "whiteChecker"

const val WEB_ASSEMBLER = "webAssembler"

const val WEB_DELEGATE = "webDelegate"

/**
 * Omega 的 event code
 */
const val OMEGA_EVENT_CODE = 10023

const val FUSION_URL_SENSITIVE_PARAM_CONFIG = "fusion_url_sensitive_param"

const val SENSITIVE_PARAM_FROM = "from"

const val SENSITIVE_PARAM_NAME = "param"

const val SENSITIVE_PARAM_PATH = "path"

const val SENSITIVE_PARAM_KEY = "param_key"

const val SENSITIVE_PARAM_VALUE_KEY = "param_value"

/**
 * An event name, plus the key under which that event's type is carried.
 */
const val FUSION_OFFLINE_EVENT = "fusion_offline_event"

const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"

const val TECH_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

const val TECH_FUSION_WEB_PERFORMANCE = "tech_fusion_web_performace"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

/**
 * Fusion 统一 UA 标识
 */
const val FUSION_UA = "FusionKit/2.0.0"

/**
 * Fusion 请求头来源标识
 */
const val FUSION_HEADER_SOURCE_KEY = "fusion_source"
