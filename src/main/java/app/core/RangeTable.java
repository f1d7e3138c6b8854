/*
 * Maps an integer to the value of the ascending range that contains it. Each range starts at its
 * pair's first and ends before the next start, and the last range ends before sentinel.
 */
package app.core;

import java.util.Arrays;

public final class RangeTable extends RangeLookup {
    public int format;
    public int rangeCount;
    public IndexPair[] ranges;
    public int sentinel;

    @Override
    public final int findRangeValue(int i) {
        int i2;
        int i3 = 0;
        while (true) {
            i2 = this.rangeCount;
            if (i3 >= i2) {
                return 0;
            }
            IndexPair indexPair = this.ranges[i3];
            if (indexPair.first <= i) {
                int i4 = i3 + 1;
                if (i4 >= i2) {
                    if (this.sentinel <= i) {
                        return -1;
                    }
                    return indexPair.fd;
                }
                if (this.ranges[i4].first > i) {
                    return indexPair.fd;
                }
            }
            i3++;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(RangeTable.class.getName());
        sb.append("[format=");
        sb.append(this.format);
        sb.append(" nbRanges=");
        sb.append(this.rangeCount);
        sb.append(", range3=");
        sb.append(Arrays.toString(this.ranges));
        sb.append(" sentinel=");
        return MiscUtils.appendIntString(sb, this.sentinel, "]");
    }
}
