/*
 * Holds six distinct int constants; because they all differ, a switch over them picks exactly one
 * branch per value.
 */
package com.bravinex.cxrbusinessclient.constants;

public class MessageTypes {
    public static final int typeFirst = 0x00011000;
    public static final int typeSecond = 0x00011001;
    public static final int typeThird = 0x00011002;
    public static final int typeFourth = 0x00011003;
    public static final int typeFifth = 0x00011005;
    public static final int typeSixth = 0x00011006;
}
