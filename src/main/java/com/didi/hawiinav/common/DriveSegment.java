package com.didi.hawiinav.common;

/**
 * 偏好路段
 */
public class DriveSegment {
}
