/*
 * About screen that shows the app name, a version line and a commit string from resources, with
 * two tappable entries. onCreate sets the layout and action bar title, then setupViews fills the
 * texts and routes both taps to onClick. One entry reopens the welcome flow and closes this
 * screen. The other opens the service agreement in a web page.
 */
package com.evtaza.okoildemo.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.main.view.WelcomeActivity;
import com.evtaza.okoildemo.superclass.OilActivity;

public class AboutApplActivity extends OilActivity implements View.OnClickListener {


    private void setupViews() {
        // The app name and a fixed version string are formatted into a resource template, and then
        // the patch suffix resource is appended.
        String version = getString(R.string.about_app_version, getString(R.string.app_name), "1.8.4");
        version += getString(R.string.patch_version);
        ((TextView) findViewById(R.id.tv_version)).setText(version);
        TextView tvServerAg = findViewById(R.id.tv_git_commit);
        tvServerAg.setText(getString(R.string.git_commit));
        findViewById(R.id.tv_function).setOnClickListener(this);
        findViewById(R.id.tv_server_agreement).setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_evtaza);
        initActionBar(getString(R.string.about_app, getString(R.string.app_name)));
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar home arrow acts like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_function) {
            Intent intent = new Intent(getBaseContext(), WelcomeActivity.class);
            // Passes true under the "type" key to WelcomeActivity, and finish closes this screen
            // so back does not return here.
            intent.putExtra("type", true);
            startActivity(intent);
            finish();
        } else if (view.getId() == R.id.tv_server_agreement) {
            Intent intent = new Intent(AboutApplActivity.this, LoadWebActivity.class);
            // LoadWebActivity gets the page title and the agreement address under the mTitle and
            // mLoadUrl keys.
            intent.putExtra("mTitle", "FuelGo用户服务协议");
            intent.putExtra("mLoadUrl", AppConstants.protocol1Url);
            startActivity(intent);
        }
    }
}
