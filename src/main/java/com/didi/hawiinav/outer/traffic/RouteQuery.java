/*
 * Immutable set of routing request parameters, each assigned once by a constructor. The shorter
 * constructor delegates to the longer one with firstFrameStart as null, so every field is assigned
 * on either path. No argument is checked, so null points, a negative distance or a null list are
 * stored exactly as passed.
 */
package com.didi.hawiinav.outer.traffic;

import com.didi.hawiinav.common.DriveSegment;
import com.didi.hawiinav.data.route.RoutePoint;

import java.util.List;

/**
 * 算路请求参数
 */
public class RouteQuery {
    public final RoutePoint curLocation;
    public final RoutePoint destLocation;
    public final int distance;
    public final boolean isStartPoint;
    public final boolean isEndPoint;
    public final int sectPoint;
    public final String userUuid;
    public final float planScore;
    public final String startName;
    public final String endName;
    public final int otherStartPoint;
    public final boolean isInstruction;
    /**
     * The caller's list reference is stored as it is, with no copy, so later changes the caller
     * makes to that list show through this final field.
     */
    public final List<DriveSegment> preferDriveSegment;
    public final String firstFrameStart;

    public RouteQuery(RoutePoint curLocation, RoutePoint destLocation, int distance, boolean isStartPoint,
                      boolean isEndPoint, int sectPoint, String userUuid, float planScore,
                      String startName, String endName, int otherStartPoint, boolean isInstruction,
                      List<DriveSegment> preferDriveSegment) {
        // Use this constructor when there is no first-frame start value; it leaves firstFrameStart
        // null.
        this(curLocation, destLocation, distance, isStartPoint, isEndPoint, sectPoint, userUuid, planScore,
                startName, endName, otherStartPoint, isInstruction, preferDriveSegment, null);
    }

    public RouteQuery(RoutePoint curLocation, RoutePoint destLocation, int distance, boolean isStartPoint,
                      boolean isEndPoint, int sectPoint, String userUuid, float planScore,
                      String startName, String endName, int otherStartPoint, boolean isInstruction,
                      List<DriveSegment> preferDriveSegment, String firstFrameStart) {
        this.curLocation = curLocation;
        this.destLocation = destLocation;
        this.distance = distance;
        this.isStartPoint = isStartPoint;
        this.isEndPoint = isEndPoint;
        this.sectPoint = sectPoint;
        this.userUuid = userUuid;
        this.planScore = planScore;
        this.startName = startName;
        this.endName = endName;
        this.otherStartPoint = otherStartPoint;
        this.isInstruction = isInstruction;
        this.preferDriveSegment = preferDriveSegment;
        this.firstFrameStart = firstFrameStart;
    }
}
