/*
 * Defines the two message codes that LogUploader's handler switches on for upload results.
 */
package com.bravinex.log.codes;

public class LogMessageCodes
{
    public static final int MSG_UPLOAD_FAILED = 0x9;
    public static final int MSG_UPLOAD_SUCCEEDED = 0xA;
}
