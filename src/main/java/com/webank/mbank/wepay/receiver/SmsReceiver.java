/*
 * Listens for incoming SMS broadcasts and parses each PDU in the intent. It logs the sender and
 * timestamp of each message and forwards the message body to a registered SmsListener.
 */
package com.webank.mbank.wepay.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.webank.mbank.wepay.utils.WePayLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Sms message broadcast receiver
 */
public class SmsReceiver extends BroadcastReceiver {
    /**
     * The field is static, so a listener set through any instance is shared by all instances of
     * this receiver, and a later call replaces it.
     */
    private static SmsListener listener;

    public void setListener(SmsListener listener) {
        this.listener = listener;
    }

    public interface SmsListener {
        public void onSms(String msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        WePayLogger.v("WePaySMSBroadcastReceiver", "WePaySMSBroadcastReceiver onReceive");
        // Both the received and the delivery broadcasts are handled; any other action is ignored.
        if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction()) || "android.provider.Telephony.SMS_DELIVER".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                //Each element is a byte array containing the PDU of one SMS.
                //在此只是知道短信的来源和内容得关键所在，PDU里面包含了其他丰富的内容
                Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                for (Object pdu : pdus) {
                    // Each PDU becomes its own message, so a long text split into parts reaches
                    // the listener once per part.
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                    String sender = message.getDisplayOriginatingAddress();
                    String content = message.getMessageBody();
                    long date = message.getTimestampMillis();
                    //将日期进行格式化
                    Date date2 = new Date(date);
                    // The formatted time is used only for the log line below.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String formatDate = format.format(date2);
                    WePayLogger.v("WePaySMSBroadcastReceiver", "短信来自:" + sender);
                    WePayLogger.v("WePaySMSBroadcastReceiver", "短信时间:" + formatDate);
                    // Without a listener, the message is parsed and logged but then dropped.
                    if (listener != null) {
                        listener.onSms(content);
                    }
                }
            }
        }
    }
}
