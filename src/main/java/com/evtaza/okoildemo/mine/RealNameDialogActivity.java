/*
 * Shows a dialog-style screen with no title that either closes or sends the user on to
 * RealNameActivity.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.RealNameDialogBinding;
import com.evtaza.okoildemo.mine.setting.RealNameActivity;

public class RealNameDialogActivity extends Activity {
	private RealNameDialogBinding binding;

	public void launchActivity(Class<?> clazz) {
		startActivity(new Intent(this, clazz));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		binding = DataBindingUtil.setContentView(this, R.layout.dialog_real_name);
		// Touches outside the window do not close it, so only the two buttons dismiss it.
		setFinishOnTouchOutside(false);
		binding.ibCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.btnLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchActivity(RealNameActivity.class);
				// Finishes after launching, so going back from RealNameActivity skips this dialog.
				finish();
			}
		});
	}
}
