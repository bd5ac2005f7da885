/*
 * InputFilter that caps the field at maxLength characters; it cuts down an edit that would exceed
 * the cap and shows a toast when it does.
 */
package com.bravinex.cxrbusinessclient.utils;

import android.text.InputFilter;
import android.text.Spanned;

import com.bravinex.baselib.utils.ToastUtils;

public class MaxLengthInputFilter implements InputFilter {

    private int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // 计算可输入的长度
        int acceptLength = maxLength - (dest.length() - (dend - dstart));
        // 减去待输入长度
        int needAdd = end - start;
        // acceptLength is the room left after the replaced range is removed. For example, max 10,
        // 8 characters present, none replaced and 5 pasted give acceptLength 2, which is less than
        // 5, so a toast is shown and only the first 2 are kept.
        if (acceptLength < needAdd) {
            ToastUtils.showShort("最多只能输入" + maxLength + "个字");
        }
        // acceptLength <= 0, 即 dest 的长度已经大于等于允许输入的 maxLength, 返回空
        if (acceptLength <= 0) {
            return "";
        }
        // acceptLength >= needAdd, 全部待输入字符小于 acceptLength, 返回 null 允许全部输入
        if (acceptLength >= needAdd) {
            return null;
        }

        // 此时 needAdd > acceptLength, 返回输入源的接下来部分
        return source.subSequence(start, start + acceptLength);
    }
}
