/*
 * Holds two distinct int request codes, so each returning result can be told apart.
 */
package com.bravinex.cxrbusinessclient.constants;

public class RequestCodes {
    public static final int firstRequestCode = 0x00000fa7;
    public static final int secondRequestCode = 0x00001137;

}
