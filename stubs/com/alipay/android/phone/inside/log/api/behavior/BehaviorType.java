// Stands in for the host framework's behaviour log type.
package com.alipay.android.phone.inside.log.api.behavior;

public enum BehaviorType {
    EVENT
}
