/*
 * Builds the registration screen: onCreate inflates the layout, colors the status bar and wires
 * the title bar and the three text fields. The title bar's left and right buttons get listener
 * objects that hold this activity, and register and closeRegister are package-visible so that
 * those helpers and RegisterCallback can call back into it. register shows a loading dialog, fills
 * a RegistRequest and hands the dialog and both credentials to RegisterCallback through
 * HttpRequestManager.
 */
package com.mirato.schedule.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.mirato.schedule.R;
import com.mirato.schedule.http.request.HttpRequestManager;
import com.mirato.schedule.net.http.request.bean.RegistRequest;
import com.mirato.schedule.ui.activity.base.BaseActivity;
import com.mirato.schedule.ui.view.Titlebar;
import com.mirato.schedule.utils.ScheduleUtil;
import com.mirato.schedule.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import unnamed.LoadingDialog;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity {
	EditText usernameInput;
	EditText passwordInput;
	EditText confirmPasswordInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_register);

		StatusBarUtils.setStatusBarColor(this, R.color.schedule_blue);

		registerListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RegisterActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterActivity");
	}

	private void registerListener() {
		initTitlebar();

		usernameInput = (EditText) findViewById(R.id.regist_username_input);
		passwordInput = (EditText) findViewById(R.id.regist_pwd_input);

		// Both password fields get the default typeface and a password transformation, so their
		// characters are masked while shown in the default font.
		passwordInput.setTypeface(Typeface.DEFAULT);
		passwordInput.setTransformationMethod(new PasswordTransformationMethod());

		confirmPasswordInput = (EditText) findViewById(R.id.regist_confirm_pwd_input);

		confirmPasswordInput.setTypeface(Typeface.DEFAULT);
		confirmPasswordInput.setTransformationMethod(new PasswordTransformationMethod());
	}

	private void initTitlebar() {
		Titlebar titlebar = (Titlebar) findViewById(R.id.title_bar);
		titlebar.setLeftBtnClk(new RegisterLeftBtnListener(this));
		titlebar.setRightBtnClk(new RegisterRightBtnListener(this));
	}

	/**
	 * 注册
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 */
	final void register(final String username, final String password) {

		// The dialog is not cancelable, so the user cannot dismiss it while the request runs; the
		// only reference to it is passed on to RegisterCallback.
		final LoadingDialog.Builder loding = new LoadingDialog.Builder(this).setMessage(R.string.regist_progress_hint)
				.setCancelable(false);
		loding.show();

		RegistRequest request = new RegistRequest();
		request.setUsername(username);
		request.setPassword(password);

		HttpRequestManager.getInstance().request(request, new RegisterCallback(this, loding, username, password));
	}

	final void closeRegister() {
		ScheduleUtil.hideSoftInput(this);
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling and hides the soft keyboard before finishing.
		closeRegister();
	}
}
