/*
 * Describes one guidance step of a route, a maneuver with its road, toll, exit and sign details,
 * on top of BaseText's name, text, distance and code. writeTo writes this class's scalar fields
 * after BaseText's, then the startSteps, endSteps and tollSteps point lists. readFrom reads in the
 * same order and hands the three lists to readExtraFrom, so both sides must change together.
 * guideItems, crossings, links, islands and step are not written to the stream. equals compares
 * the toll, text and sign fields plus the end and toll point lists.
 */
package com.didi.hawiinav.guide.data;

import com.didi.hawiinav.common.serialize.StreamSerializable;
import com.didi.hawiinav.core.model.car.IslandInfo;
import com.didi.hawiinav.core.model.car.LinkInfo;
import com.didi.hawiinav.core.model.car.TurnGuide;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * 路线引导信息
 *
 */
public class RouteGuide extends BaseText {

    /**
     * 常量
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 1;
    public static final int MODE_PARTIAL = 2;

    /**
     * 路线关键点类型
     */
    public static final String START_POINT = "起点";
    public static final String END_POINT = "终点";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_RIGHT_RAMP = "进入右岔路";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String BEAR_LEFT = "偏左转";
    public static final String BEAR_RIGHT = "偏右转";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_BACK_LEFT = "左后转";
    public static final String RIGHT_U_TURN = "右后转";
    public static final String LEFT_U_TURN = "左转调头";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String GO_STRAIGHT = "直行";
    public static final String VIA_POINT = "途经点";
    public static final String DRIVE_FORWARD_RIGHT = "向右前方行驶";
    public static final String DRIVE_FORWARD_LEFT = "向左前方行驶";
    public static final String DRIVE_BACK_RIGHT = "向右后方行驶";
    public static final String DRIVE_BACK_LEFT = "向左后方行驶";

    /**
     * Held by reference only; setStep and getStep pass it through, and neither serialization
     * method touches it.
     */
    private com.didi.hawiinav.core.model.car.RouteStep step;


    public String roadName;
    public ArrayList<TurnGuide> guideItems;
    public ArrayList<LinkInfo> crossings;
    public ArrayList<LinkInfo> links;
    public ArrayList<GuidePoint> startSteps;
    public ArrayList<GuidePoint> endSteps;
    public ArrayList<IslandInfo> islands;

    public String tag;

    public int length;
    public int index;
    /**
     * Assigning this field directly leaves tollDescription as it was, while setTollMode updates
     * both together.
     */
    public int tollMode = MODE_NONE;
    public int tollDistance;
    public String tollDescription = "";

    public String exitName = "";

    public boolean isTollFree = false;

    public ArrayList<GuidePoint> tollSteps;

    public String remark = "";

    @Override
    public boolean equals(Object obj) {
        // A null or non-RouteGuide argument goes to the else branch. Its super.equals is Object
        // identity, since BaseText does not override equals, so it returns false there.
        if (obj != null && obj instanceof RouteGuide) {
            RouteGuide other = ((RouteGuide) obj);
            // The argument's remark, exitName, signText, roadType and name must be non-null,
            // because equals is called on them; this object's own values may be null and then
            // simply compare unequal.
            if(
            other.tollMode != this.tollMode||
                    other.tollDistance!=this.tollDistance||
                    other.distance != this.distance ||
                    !other.remark.equals(this.remark)||
                    !other.exitName.equals(this.exitName)||
                    !other.signText.equals(this.signText)||
                    !other.roadType.equals(this.roadType)||
                    !other.name.equals(this.name)
            ){
                return false;
            }

            // Lists are compared only when both sides are non-null; if either is null the check is
            // skipped, so a null list matches any list. Otherwise the sizes must agree and the
            // elements pair up by index.
            if (other.tollSteps != null && this.tollSteps != null) {
                if (other.tollSteps.size() != this.tollSteps.size()) {
                    return false;
                }
                for (int i = 0; i < other.tollSteps.size(); i++) {
                    GuidePoint otherStep = other.tollSteps.get(i);
                    GuidePoint thisStep = this.tollSteps.get(i);
                    // Two null entries at the same index match; one null entry, differing keys or
                    // a false GuidePoint equals makes the whole result false.
                    if (! (otherStep == null && thisStep == null)) {
                        if (otherStep == null || thisStep == null
                                || !otherStep.key.equals(thisStep.key)
                                || !otherStep.equals(thisStep)) {
                            return false;
                        }
                    }

                }
            }

            // Same rule as for tollSteps; startSteps plays no part in equality.
            if (other.endSteps != null && this.endSteps != null) {
                if (other.endSteps.size() != this.endSteps.size()) {
                    return false;
                }
                for (int i = 0; i < other.endSteps.size(); i++) {
                    GuidePoint otherStep = other.endSteps.get(i);
                    GuidePoint thisStep = this.endSteps.get(i);
                    if (! (otherStep == null && thisStep == null)) {
                        if (otherStep == null || thisStep == null
                                || !otherStep.key.equals(thisStep.key)
                                || !otherStep.equals(thisStep)) {
                            return false;
                        }
                    }

                }
            }
        }else {
            return super.equals(obj);
        }
        return true;
    }

    /**
     * Maps the mode to a fixed description: MODE_FULL and MODE_PARTIAL each get their own text,
     * while MODE_NONE and any unknown value, for example 5, get an empty string. The mode itself
     * is stored as given.
     */
    public void setTollMode(int mode) {
        this.tollMode = mode;
        switch (tollMode) {
            case RouteGuide.MODE_FULL:
                this.tollDescription = "全路段收费";
                break;

            case RouteGuide.MODE_PARTIAL:
                this.tollDescription = "部分路段收费";
                break;

            case MODE_NONE:
            default:
                this.tollDescription = "";
                break;
        }
    }

    @Override
    public void readFrom(DataInputStream input) throws Exception {
        super.readFrom(input);
        roadName = StreamSerializable.readString(input);
        tag = StreamSerializable.readString(input);
        length = input.readInt();
        index = input.readInt();
        tollMode = input.readInt();
        tollDistance = input.readInt();
        tollDescription = StreamSerializable.readString(input);
        exitName = StreamSerializable.readString(input);
        isTollFree = input.readBoolean();
        remark = StreamSerializable.readString(input);
        // roadType and signText are declared at the end of the class but sit right after remark in
        // the stream.
        roadType = StreamSerializable.readString(input);
        signText = StreamSerializable.readString(input);
        // The three point lists follow the scalars, and readExtraFrom reads them in the order
        // writeTo writes them.
        readExtraFrom(input);
    }

    @Override
    public void writeTo(DataOutputStream output) throws Exception {
        super.writeTo(output);
        StreamSerializable.writeString(output, roadName);
        StreamSerializable.writeString(output, tag);
        output.writeInt(length);
        output.writeInt(index);
        output.writeInt(tollMode);
        output.writeInt(tollDistance);
        StreamSerializable.writeString(output, tollDescription);
        StreamSerializable.writeString(output, exitName);
        output.writeBoolean(isTollFree);
        StreamSerializable.writeString(output, remark);
        StreamSerializable.writeString(output, roadType);
        StreamSerializable.writeString(output, signText);
        writePoints(output, startSteps);
        writePoints(output, endSteps);
        writePoints(output, tollSteps);
    }

    /**
     * Reads the key point lists (startSteps, endSteps, tollSteps) that writeTo puts last.
     */
    public void readExtraFrom(DataInputStream input) throws Exception {
        startSteps = readPoints(input);
        endSteps = readPoints(input);
        tollSteps = readPoints(input);
    }

    /**
     * Encodes a list as a count, with -1 for a null list, followed by one presence flag per
     * element and the point's own fields when it is present. For [p, null] it writes 2, true, p's
     * key, label and type, then false. An empty list writes just 0, so null and empty stay
     * distinct.
     */
    private static void writePoints(DataOutputStream output, ArrayList<GuidePoint> points) throws Exception {
        output.writeInt(points == null ? -1 : points.size());
        for (int i = 0; points != null && i < points.size(); i++) {
            output.writeBoolean(points.get(i) != null);
            if (points.get(i) != null) {
                points.get(i).writeTo(output);
            }
        }
    }

    private static ArrayList<GuidePoint> readPoints(DataInputStream input) throws Exception {
        int size = input.readInt();
        // A negative count rebuilds null and the loop does not run for it; a count of zero gives
        // an empty list. Absent elements come back as null entries in their original positions.
        ArrayList<GuidePoint> points = size < 0 ? null : new ArrayList<GuidePoint>(size);
        for (int i = 0; i < size; i++) {
            GuidePoint point = null;
            if (input.readBoolean()) {
                point = new GuidePoint();
                point.readFrom(input);
            }
            points.add(point);
        }
        return points;
    }

    public void setStep(com.didi.hawiinav.core.model.car.RouteStep step) {
        this.step = step;
    }

    public com.didi.hawiinav.core.model.car.RouteStep getStep() {
        return step;
    }

    public String roadType = "";
    public String signText = "";
}
