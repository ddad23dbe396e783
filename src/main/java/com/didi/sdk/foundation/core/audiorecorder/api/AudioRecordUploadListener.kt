package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordUploadListener {
    fun onUploadSuccess(record: SimpleRecord)

    fun onUploadFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /**
     * An uploaded record: times in milliseconds, duration in seconds, file size in bytes.
     */
    data class SimpleRecord(
        val recordId: String?,
        val orderId: String?,
        val startTime: Long,
        val endTime: Long,
        val filePath: String?,
        val duration: Int,
        val fileSize: Long
    )
}
