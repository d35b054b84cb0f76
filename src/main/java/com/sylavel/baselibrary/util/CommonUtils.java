/*
 * Static helpers for money text, dp and sp to pixel sizes, Luhn checking of card numbers, and
 * masking of card numbers, ID numbers and names for display. The Luhn check splits the number into
 * a payload and its last digit, then compares that digit with the one luhnCheckDigit computes.
 * Each masking method returns "" for null or empty input.
 */
package com.sylavel.baselibrary.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 通用工具类
 */

public class CommonUtils {
    /**
     * 格式化成金额
     */
    public static String formatMoney(double amount){
        // Always gives two decimals in the default locale: 3.456 gives "3.46", but the decimal
        // separator can be a comma in some locales.
        return String.format(Locale.getDefault(),"%1$1.2f",amount);
    }

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: density 2.0 and
        // 10.3dp give 21.1, which casts to 21.
        return (int) (context.getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    public static int sp2px(Context context, float spVal) {
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }

    /**
     * 格式化银行卡号
     */
    public static String formatBankCard(String bankCard){
        if(bankCard == null || bankCard.equals("")){
            return "";
        }
        StringBuilder tempStr = new StringBuilder();
        int length = bankCard.length();
        // Needs at least four characters. Trace for "1234567890123456789": the first four plus a
        // space go in, count 15 drops to 3 after three "**** " groups, and the last 3 digits are
        // appended, giving "1234 **** **** **** 789".
        tempStr.append(bankCard.substring(0,4));
        tempStr.append(" ");
        int count = length - 4;
        while(count > 4){
            tempStr.append("**** ");
            count -= 4;
        }
        int tempLength = bankCard.length();
        // When exactly four digits remain, the first of them is masked too: "1234567890123456"
        // gives "1234 **** **** *456".
        if(count == 4){//剩余4位时
            tempStr.append("*");
            tempStr.append(bankCard.substring(tempLength-3,tempLength));
        }else{
            tempStr.append(bankCard.substring(tempLength-count,tempLength));
        }
        return tempStr.toString();
    }

    /**
     * 校验银行卡卡号
     */
    public static boolean isValidBankCard(String bankCard) {

        if (!TextUtils.isEmpty(bankCard)) {
            // A one-character input leaves an empty payload, which yields 'N' and so false; 'N'
            // can never equal a digit.
            char bit = luhnCheckDigit(bankCard.substring(0, bankCard.length() - 1));//截取除了最后一位的前面的位数，进行校验码的计算
            return (bit != 'N' && (bankCard.charAt(bankCard.length() - 1) == bit));   //判断校验位
        }
        return false;
    }

    private static char luhnCheckDigit(String cardNoWithoutCheckBit) {   //checkBit效验位

        if (cardNoWithoutCheckBit == null || cardNoWithoutCheckBit.trim().length() == 0 || !cardNoWithoutCheckBit.matches("\\d+")) {
            return 'N';   //不合法数据
        }
        char digit;
        char[] cardNoChar = cardNoWithoutCheckBit.trim().toCharArray();
        int sum = 0;
        // j counts from the right end of the payload starting at 0, so the rightmost payload digit
        // is doubled, since it sits next to the check digit once that is appended. A doubled 7
        // gives 14, which reduces to 1 + 4 = 5.
        for (int i = cardNoChar.length - 1, j = 0; i >= 0; i--, j++) {
            int k = cardNoChar[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }

            sum += k;
        }

        // Picks the digit that brings the total to a multiple of 10: payload "7992739871" sums to
        // 67, so the check digit is '3'.
        digit = (sum % 10) == 0 ? '0' : (char) ((10 - sum % 10) + '0');
        return digit;

    }

    /**
     * 隐藏最后一位银行卡数字
     */
    public static String maskLastDigit(String bankCard){
        if(bankCard == null || bankCard.equals("")){
            return "";
        }
        // "1234" becomes "123*".
        String tempStr = bankCard.substring(0,bankCard.length()-1);
        tempStr +="*";
        return tempStr;
    }

    /**
     * 格式化身份证号码
     */
    public static String maskIdCard(String idCard){
        if(idCard == null || idCard.equals("")){
            return "";
        }
        // Keeps the first and last three characters with a fixed twelve asterisks between them,
        // whatever the length. The input needs at least three characters.
        String tempStr = idCard.substring(0,3)+"************"+idCard.substring(idCard.length()-3,idCard.length());
        return tempStr;
    }

    /**
     * 格式化姓名
     */
    public static String formatName(String name){
        if(name == null || name.equals("")){
            return "";
        }
        // Only the last character stays: "张三丰" becomes "**丰"; a one-character name is kept.
        StringBuilder tempStr = new StringBuilder();
        for(int i = 0; i < name.length() - 1; i++){
            tempStr.append("*");
        }
        tempStr.append(name.charAt(name.length() - 1));
        return tempStr.toString();
    }
}
