package com.webank.mbank.wepay.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.webank.mbank.wepay.R;

/**
 * 支付协议: shows the payment protocol text; the back arrow or the back key closes it.
 */
public class WePayProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wepay_protocol);
        ((ImageView) findViewById(R.id.wepay_upIb)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
