/*
 * Shows a fixed list of banks and returns the one the user taps to the activity that started it.
 * onCreate sets the layout and configures the action bar. It then pairs the icon and name arrays
 * into BankItems and hands them to a BankAdapter, with this activity as the selection listener. A
 * tap finishes with RESULT_OK and the bank name under the extra "bank_result". The Back key or the
 * action-bar Up button sets result code 9 instead.
 */
package com.evtaza.okoildemo.mine.reflectMonery;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.superclass.OilActivity;

import java.util.ArrayList;
import java.util.List;

public class BankCheckActivity extends OilActivity implements BankAdapter.OnBankSelectedListener{
    List<BankItem> bankItems=new ArrayList<BankItem>();
    /**
     * Matched to bankNames by index, and both hold ten entries. buildBankItems walks
     * bankNames.length, so a name added without an icon throws ArrayIndexOutOfBoundsException.
     */
    int[] bankIcons={R.drawable.bank_gongshang,R.drawable.bank_zhongguo,R.drawable.bank_jianshe,R.drawable.bank_zhaoshang,R.drawable.bank_youzheng,
            R.drawable.bank_pufa,R.drawable.bank_mingsheng,R.drawable.bank_nongye,R.drawable.bank_pingan,R.drawable.bank_shanghai};
    String[] bankNames={"工商银行","中国银行","建设银行","招商银行","邮政储蓄银行","浦发银行","民生银行","农业银行","平安银行","上海银行"};

    RecyclerView bankListView;
    BankAdapter bankAdapter;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupActionBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("选择银行");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void buildBankItems(){
        for(int index=0;index<bankNames.length;index++){
            BankItem bankItem=new BankItem();
            bankItem.setBankIcon(bankIcons[index]);
            bankItem.setBankName(bankNames[index]);
            bankItems.add(bankItem);
        }
    }

    private void setupBankList(){
        // onCreate runs buildBankItems before this, so bankItems is already filled when the
        // adapter receives it.
        bankAdapter=new BankAdapter(getBaseContext(),bankItems);
        bankAdapter.setOnBankSelectedListener(this);
        bankListView=(RecyclerView)findViewById(R.id.re_banklist);
        bankListView.setLayoutManager(new LinearLayoutManager(this));
        bankListView.setAdapter(bankAdapter);
    }

    @Override
    public void onBankSelected(String bankName) {
        Intent intent=new Intent();
        intent.putExtra("bank_result",bankName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // This result code differs from both RESULT_OK and RESULT_CANCELED and is set before
        // delegating to the superclass back handling.
        setResult(9);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_check);
        setupActionBar();
        buildBankItems();
        setupBankList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // Up is routed through onBackPressed, so it returns the same result code 9 as the
                // Back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
