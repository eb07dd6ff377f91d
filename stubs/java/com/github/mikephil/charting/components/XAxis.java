// A stand-in for the unserved MPAndroidChart x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED }

    /** The width of the widest label; nothing measures labels here, so it keeps its starting value. */
    public int mLabelRotatedWidth = 1;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
