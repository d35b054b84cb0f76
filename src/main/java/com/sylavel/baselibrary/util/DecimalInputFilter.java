package com.sylavel.baselibrary.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits input to digits and one dot, with at most two decimals and a value no greater than
 * 2147483647.
 */
public class DecimalInputFilter implements InputFilter {
    private Pattern numberPattern;//只允许数字和小数点

    public DecimalInputFilter(){
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String getDataStr = source.toString();//输入的字符
        String toDataStr = dest.toString();//当前输入框里的字符
        // Deletions arrive with an empty source, and returning "" lets them through.
        if (TextUtils.isEmpty(getDataStr)) {
            return "";
        }
        String result = toDataStr.substring(0, dstart) + getDataStr + toDataStr.substring(dend);//输入后的字符
        if (result.indexOf('.') != result.lastIndexOf('.')) {//只能有一个小数点
            return dest.subSequence(dstart, dend);
        }
        Matcher matcher = numberPattern.matcher(source);
        if(toDataStr.contains(".")){//已经有小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if(".".equals(getDataStr)){//小数点已存在
                    return "";
                }
                //输入为数字
                int index = result.indexOf(".");//小数点位置
                // Caps the decimals at two in the edited text. "12.34" (dot at 2, length 5) has
                // 5 - 2 - 1 = 2 decimals and is allowed. "12.345" has 3 and is rejected.
                if(index >= 0 && (result.length() - index - 1)  > 2){
                    // Returning the replaced span unchanged makes the edit a no-op.
                    return dest.subSequence(dstart, dend);
                }else{
                    // The limit check uses the text as it will be after the edit.
                    if(Double.parseDouble(result) > 2147483647.0){//最大不能超过2147483647
                        return dest.subSequence(dstart, dend);
                    }
                    // Returning null accepts the input as typed, replacing any selected text.
                    return null;
                }
            }
        }else{
            if (!matcher.matches() ) {
                return "";
            } else {
                if(".".equals(result)){
                    return "";
                }else if("0".equals(toDataStr) && !".".equals(getDataStr)){//当输入结果是0时，不能再输入数字
                    return "";
                }
                if(Double.parseDouble(result) > 2147483647.0){//最大不能超过2147483647
                    return dest.subSequence(dstart, dend);
                }
                return null;
            }
        }

    }

}
