/*
 * Holds four distinct int result codes, so a receiver can tell which outcome came back.
 */
package com.bravinex.cxrbusinessclient.constants;

public class ResultCodes {
    public static final int firstResultCode = 0x00000015;
    public static final int secondResultCode = 0x00000017;
    public static final int thirdResultCode = 0x00000018;
    public static final int fourthResultCode = 0x00000019;
}
