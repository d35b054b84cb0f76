package com.sylavel.baselibrary.c;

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
        Matcher matcher = numberPattern.matcher(source);
        if(toDataStr.contains(".")){//已经有小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if(".".equals(source)){//小数点已存在
                    return "";
                }
                //输入为数字
                int index = toDataStr.indexOf(".");//小数点位置
                // Caps the decimals at two. For "12.3" (dot at 2), typing at the end gives dend 4,
                // and 4 - 2 = 2 is allowed. For "12.34", 5 - 2 = 3 is rejected.
                if((dend - index)  > 2){
                    // Returning the replaced span unchanged makes the edit a no-op.
                    return dest.subSequence(dstart, dend);
                }else{
                    // The limit check treats the input as appended at the end, whatever dstart is.
                    if(Double.parseDouble(toDataStr+getDataStr) > 2147483647.0){//最大不能超过2147483647
                        return dest.subSequence(dstart, dend);
                    }
                    // Any selected text is kept, and the input is inserted after it.
                    return dest.subSequence(dstart, dend) + getDataStr;
                }
            }
        }else{
            if (!matcher.matches() ) {
                return "";
            } else {
                if(".".equals(source) && TextUtils.isEmpty(toDataStr)){
                    return "";
                }else if("0".equals(toDataStr) && !".".equals(getDataStr)){//当输入结果是0时，不能再输入数字
                    return "";
                }
                if(Double.parseDouble(toDataStr+getDataStr) > 2147483647.0){//最大不能超过2147483647
                    return dest.subSequence(dstart, dend);
                }
                return dest.subSequence(dstart, dend) + getDataStr;
            }
        }

    }

}
