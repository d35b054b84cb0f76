// Stand-in for the BGA QR code library's ZXingView: the zxing-backed scanner view. Like its parent
// QRCodeView it is a plain view with a scan frame; no camera, no decoding.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
