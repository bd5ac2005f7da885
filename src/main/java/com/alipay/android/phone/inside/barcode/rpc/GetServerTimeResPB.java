/*
 * Wire protobuf message for the server-time RPC response, carrying a success flag, a result code,
 * a message and the server time as a string. Its fields are public and mutable. fillTagValue sets
 * one field by its tag number, and the copy constructor copies all four fields from a source,
 * leaving them null for a null source. equals and hashCode compare and combine all four fields.
 */
package com.alipay.android.phone.inside.barcode.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetServerTimeResPB extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_MESSAGE = 3;
    public static final int TAG_SERVERTIME = 4;

    /**
     * No code in this class assigns these defaults, so fields that are never set stay null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_SERVERTIME = "";

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String message;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String serverTime;

    /**
     * A null source leaves every field null instead of throwing.
     */
    public GetServerTimeResPB(GetServerTimeResPB source) {
        super();
        if (source == null) {
            return;
        }
        this.success = source.success;
        this.resultCode = source.resultCode;
        this.message = source.message;
        this.serverTime = source.serverTime;
    }

    public GetServerTimeResPB() {
    }

    /**
     * Tags outside 1 to 4 are ignored. A value of the wrong type for its tag throws
     * ClassCastException at the cast.
     */
    public GetServerTimeResPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_MESSAGE:
                message = (String) value;
                break;
            case TAG_SERVERTIME:
                serverTime = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof GetServerTimeResPB)) {
            return false;
        }
        GetServerTimeResPB other = (GetServerTimeResPB) object;
        // Fields are compared in declaration order and the check stops at the first mismatch.
        return equals(success, other.success)
                && equals(resultCode, other.resultCode)
                && equals(message, other.message)
                && equals(serverTime, other.serverTime);
    }

    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not computed. Later
        // field writes don't reset it. For example, with only success=true, 1231 is multiplied by
        // 37 three times, giving 62353843.
        int result = hashCode;
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (serverTime != null ? serverTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
