/*
 * Wire protobuf message with seven optional string fields: tid, user id, havana id, product id,
 * product version, shake code and code type. fillTagValue sets one field from its tag, 1 to 7, and
 * the copy constructor copies every field from a non-null source. equals compares all seven
 * fields, and hashCode combines them in the same order.
 */
package com.alipay.android.phone.inside.barcode.rpc;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InvalidRpcRequestPB extends Message {

    public static final int TAG_TID = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_HAVANAID = 3;
    public static final int TAG_PRODUCTID = 4;
    public static final int TAG_PRODUCTVERSION = 5;
    public static final int TAG_SHAKECODE = 6;
    public static final int TAG_CODETYPE = 7;

    /**
     * No code in this class assigns these defaults, so unset fields remain null.
     */
    public static final String DEFAULT_TID = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_HAVANAID = "";
    public static final String DEFAULT_PRODUCTID = "";
    public static final String DEFAULT_PRODUCTVERSION = "";
    public static final String DEFAULT_SHAKECODE = "";
    public static final String DEFAULT_CODETYPE = "";

    /**
     * Each annotation tag must match its TAG_ constant, or fillTagValue and the wire encoding
     * would address different fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String tid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String havanaId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String productId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String productVersion;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String shakeCode;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String codeType;

    /**
     * A null source yields a message with all seven fields null.
     */
    public InvalidRpcRequestPB(InvalidRpcRequestPB source) {
        super();
        if (source == null) {
            return;
        }
        this.tid = source.tid;
        this.userId = source.userId;
        this.havanaId = source.havanaId;
        this.productId = source.productId;
        this.productVersion = source.productVersion;
        this.shakeCode = source.shakeCode;
        this.codeType = source.codeType;
    }

    public InvalidRpcRequestPB() {
    }

    /**
     * Each tag casts the value to String, so a non-String value throws ClassCastException.
     */
    public InvalidRpcRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_TID:
                tid = (String) value;
                break;
            case TAG_USERID:
                userId = (String) value;
                break;
            case TAG_HAVANAID:
                havanaId = (String) value;
                break;
            case TAG_PRODUCTID:
                productId = (String) value;
                break;
            case TAG_PRODUCTVERSION:
                productVersion = (String) value;
                break;
            case TAG_SHAKECODE:
                shakeCode = (String) value;
                break;
            case TAG_CODETYPE:
                codeType = (String) value;
                break;
            // An unknown tag such as 8 leaves the message unchanged and still returns this.
            default:
                break;
        }
        return this;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof InvalidRpcRequestPB)) {
            return false;
        }
        InvalidRpcRequestPB other = (InvalidRpcRequestPB) object;
        // The check stops at the first differing field, and two null fields count as equal only if
        // Message's helper treats them so.
        return equals(tid, other.tid)
                && equals(userId, other.userId)
                && equals(havanaId, other.havanaId)
                && equals(productId, other.productId)
                && equals(productVersion, other.productVersion)
                && equals(shakeCode, other.shakeCode)
                && equals(codeType, other.codeType);
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // With only codeType set to "a", every earlier step stays 0 and the result is 97.
            // Fields earlier in the order are multiplied by 37 once for each later field, and int
            // overflow wraps around.
            result = tid != null ? tid.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (havanaId != null ? havanaId.hashCode() : 0);
            result = result * 37 + (productId != null ? productId.hashCode() : 0);
            result = result * 37 + (productVersion != null ? productVersion.hashCode() : 0);
            result = result * 37 + (shakeCode != null ? shakeCode.hashCode() : 0);
            result = result * 37 + (codeType != null ? codeType.hashCode() : 0);
            // The hash is cached after the first call, and later changes to the public fields
            // don't refresh it.
            hashCode = result;
        }
        return result;
    }
}
