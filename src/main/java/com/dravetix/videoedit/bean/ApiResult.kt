package com.dravetix.videoedit.bean

/**
 * 视频处理的结果，即 DataResponse
 */
typealias ApiResult<T> = DataResponse<T>
