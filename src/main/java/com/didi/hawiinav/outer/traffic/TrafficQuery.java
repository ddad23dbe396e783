/*
 * A route query for traffic requests that adds a source type on top of RouteQuery; both
 * constructors only forward their arguments, and the second also passes firstFrameStart.
 */
package com.didi.hawiinav.outer.traffic;

import com.didi.hawiinav.common.DriveSegment;
import com.didi.hawiinav.data.route.RoutePoint;

import java.util.List;

public class TrafficQuery extends RouteQuery {
    /**
     * Starts at 0 and changes only through setSourceType, since neither constructor sets it.
     */
    private int sourceType = 0;

    public TrafficQuery(RoutePoint curLocation, RoutePoint destLocation, int distance, boolean isStartPoint,
                        boolean isEndPoint, int sectPoint, String userUuid, float planScore,
                        String startName, String endName, int otherStartPoint, boolean isInstruction, List<DriveSegment> preferDriveSegment) {
        super(curLocation, destLocation, distance, isStartPoint, isEndPoint,
                sectPoint, userUuid, planScore, startName, endName,
                otherStartPoint, isInstruction, preferDriveSegment);
    }

    /**
     * Same as the first constructor plus firstFrameStart, which goes to the matching RouteQuery
     * constructor.
     */
    public TrafficQuery(RoutePoint curLocation, RoutePoint destLocation, int distance, boolean isStartPoint,
                        boolean isEndPoint, int sectPoint, String userUuid, float planScore,
                        String startName, String endName, int otherStartPoint, boolean isInstruction,
                        List<DriveSegment> preferDriveSegment, String firstFrameStart) {
        super(curLocation, destLocation, distance, isStartPoint, isEndPoint,
                sectPoint, userUuid, planScore, startName, endName,
                otherStartPoint, isInstruction, preferDriveSegment, firstFrameStart);
    }

    /**
     * Stores the value as given, with no range check.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
