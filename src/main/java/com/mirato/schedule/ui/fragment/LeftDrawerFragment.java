/*
 * Fills the main screen's navigation drawer: menu entries for history, share, password change,
 * login and logout, a version line with an update prompt, and a count of unfinished schedules.
 * onCreate makes the Handler that later steps post to. onCreateView finds the views, sets menu
 * visibility from the session mode and loads the count. onViewCreated starts the version request
 * and subscribes to count changes until onDestroyView. Several actions cast the host to
 * MainPageActivity to close the drawer, so the fragment must be hosted there.
 */
package com.mirato.schedule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirato.schedule.R;
import com.mirato.schedule.http.request.HttpRequestManager;
import com.mirato.schedule.net.http.request.bean.VersionRequest;
import com.mirato.schedule.ui.activity.HistoryActivity;
import com.mirato.schedule.ui.activity.LoginActivity;
import com.mirato.schedule.ui.activity.MainPageActivity;
import com.mirato.schedule.ui.activity.ModifyPwdActivity;
import com.mirato.schedule.ui.fragment.base.BaseFragment;
import com.mirato.schedule.utils.ScheduleUtil;
import com.mirato.schedule.utils.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import unnamed.ConfirmDialog;
import unnamed.EventListeners;
import unnamed.ListenerManager;
import unnamed.ScheduleStore;
import unnamed.UpdateCheckPrefs;
import unnamed.UserSession;

/**
 * 主界面程序抽屉菜单内容
 */
public class LeftDrawerFragment extends BaseFragment implements View.OnClickListener,
		EventListeners.UnfinishedCountListener {
	private View rootView;
	private View menuHistory;
	private View menuShare;
	private View menuModifyPwd;
	private View menuLogout;
	private View menuLogin;
	TextView currentVersionText;
	TextView newestVersionText;
	View versionItem;

	/** 未完成数量 */
	TextView unfinishedCountText;

	/**
	 * Created in onCreate, which runs before onCreateView; onCreateView already posts to it
	 * through loadUnfinishedCount.
	 */
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.drawer_left_content, container, false);
        initViews();

        bindClickListeners();

        loadUnfinishedCount();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        loadVersionInfo();

		// Registered here and removed in onDestroyView(); onUnfinishedCountChanged reloads the count only
		// while registered.
		registerBus();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("LeftDrawerFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("LeftDrawerFragment");
	}

	private void registerBus() {
		ListenerManager.getInstance().registerUnfinishedCountListener(this);
	}

	private void unregisterBus() {
		ListenerManager.getInstance().unregisterUnfinishedCountListener(this);
	}

    private void initViews() {
        menuHistory = rootView.findViewById(R.id.menu_history);
        menuShare = rootView.findViewById(R.id.menu_share);
        menuModifyPwd = rootView.findViewById(R.id.menu_modify_pwd);
        menuLogout = rootView.findViewById(R.id.menu_logout);
        menuLogin = rootView.findViewById(R.id.menu_login);

        versionItem = rootView.findViewById(R.id.version);
        currentVersionText = (TextView)rootView.findViewById(R.id.current_version);
        newestVersionText = (TextView)rootView.findViewById(R.id.newest_version);

        unfinishedCountText = (TextView)rootView.findViewById(R.id.unfinished_count);
        // Starts hidden; loadUnfinishedCount posts a runnable carrying the fresh value afterwards.
        unfinishedCountText.setVisibility(View.GONE);

        updateMenuVisibility();
    }

    private void bindClickListeners() {
        menuHistory.setOnClickListener(this);
		menuShare.setOnClickListener(this);
		menuModifyPwd.setOnClickListener(this);
		menuLogout.setOnClickListener(this);
		menuLogin.setOnClickListener(this);
	}

	/**
	 * 更新菜单可见性
	 */
    private void updateMenuVisibility() {

        // 2: 未登录, 3: 已登录
        if (UserSession.getInstance().getMode() == 2) {
            menuHistory.setVisibility(View.VISIBLE);
            menuShare.setVisibility(View.VISIBLE);
            menuModifyPwd.setVisibility(View.GONE);
            menuLogin.setVisibility(View.VISIBLE);
            menuLogout.setVisibility(View.GONE);
        } else if (UserSession.getInstance().getMode() == 3) {
            menuHistory.setVisibility(View.VISIBLE);
            menuShare.setVisibility(View.VISIBLE);
            menuModifyPwd.setVisibility(View.VISIBLE);
            menuLogin.setVisibility(View.GONE);
            menuLogout.setVisibility(View.VISIBLE);
        } else {
            // Any mode other than 2 or 3 goes straight to login without a prompt: it clears the
            // session and finishes the host, and this already happens during onCreateView.
            logout(false);
        }
    }

    /**
     * 装载未完成的数量
     */
    private void loadUnfinishedCount() {
        // The count for the current owner relative to now is computed synchronously on the calling
        // thread; only the view update is posted to the handler.
        long current = System.currentTimeMillis();
        int unfinishedCount = ScheduleStore.getInstance().countUnfinished(UserSession.getInstance().getOwner(), current);

        handler.post(new UnfinishedCountRunnable(this, unfinishedCount));
    }

    private void loadVersionInfo() {

        // The resource string is a format pattern that the installed version name from
        // ScheduleUtil fills in.
        String versionText = getString(R.string.current_version);

        currentVersionText.setText(String.format(versionText, ScheduleUtil.getVersionName()));

        // Starts with the newer-version line hidden and no click action; the request below is then
        // sent with a VersionCallback that holds this fragment.
        newestVersionText.setVisibility(View.GONE);

        versionItem.setOnClickListener(null);

        VersionRequest request = new VersionRequest();
        HttpRequestManager.getInstance().request(request, new VersionCallback(this));
    }

    /**
     * 显示检查更新提示
     * 
     * @param newVersionName
     *            新版本名称
     * @param newVersionCode
     *            新版本代码
     * @param downloadUrl
     *            新版本文件下载路径
     */
    void showUpdateDialog(final String newVersionName, final int newVersionCode, final String downloadUrl) {
        long lastCheckTime = UpdateCheckPrefs.getInstance().getLastCheckTime();
        long currentTime = System.currentTimeMillis();
        // Shown only when the day interval is non-zero. The time is saved before the dialog opens, so
        // cancelling also counts as a check and silences it until the interval is non-zero again.
        if (TimeUtil.getDayInterval(currentTime, lastCheckTime) != 0L) {
            UpdateCheckPrefs.getInstance().setLastCheckTime(currentTime);

            String messageText = getString(R.string.new_version_alert_message);
            // The update button's listener receives the download URL and version code together
            // with this fragment.
            new ConfirmDialog.Builder(getActivity()).setMessage(String.format(messageText, newVersionName))
                .setPositiveButton(R.string.update, new UpdateClickListener(this, downloadUrl, newVersionCode))
                .setNegativeButton(R.string.cancel, null).show();
        }
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unregisterBus();
	}

	@Override
	public void onClick(View v) {
		// Compares view identity against the fields filled in initViews, so clicks from any other
		// view fall through and do nothing.
		if (v == menuHistory) {
			openHistory();
		} else if (v == menuShare) {
			openShare();
		} else if (v == menuModifyPwd) {
			openModifyPwd();
		} else if (v == menuLogout) {
			logout(true);
		} else if (v == menuLogin) {
			onLoginClick();
		}
	}

	/** 跳转到修改密码界面 */
	private void openModifyPwd() {
		((MainPageActivity) getActivity()).closeDrawer();
		startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
	}

	/**
	 * 分享
	 */
	private void openShare() {
		((MainPageActivity) getActivity()).closeDrawer();
		// Waits 200 ms after asking the drawer to close before running ShareRunnable.
		handler.postDelayed(new ShareRunnable(this), 200);
	}

	/**
	 * 点击登录
	 */
	private void onLoginClick() {
		// Unlike logoutToLogin, this does not close the drawer first; it clears the session, opens
		// LoginActivity and finishes the host.
		UserSession.getInstance().clear();
		startActivity(new Intent(getActivity(), LoginActivity.class));
		getActivity().finish();
	}

	/**
	 * 登出
	 * 
	 * @param showDialog
	 *            是否显示登出确认框
	 */
	public void logout(boolean showDialog) {
		((MainPageActivity) getActivity()).closeDrawer();
		// With showDialog true, a confirmation dialog is shown whose positive button gets a
		// LogoutConfirmListener holding this fragment. With false, logoutToLogin runs at once, as
		// updateMenuVisibility does for an unknown mode.
		if (showDialog) {
			new ConfirmDialog.Builder(getActivity()).setMessage(R.string.sure_logout)
					.setPositiveButton(R.string.confirm, new LogoutConfirmListener(this))
					.setNegativeButton(R.string.cancel, null).show();
		} else {
			logoutToLogin();
		}
	}

	/**
	 * 登出跳转到登录界面
	 */
	final void logoutToLogin() {
		// Clears the session before starting LoginActivity, then finishes the host so it is not
		// left in the back stack; package-visible so helper listeners can reach it.
		UserSession.getInstance().clear();
		startActivity(new Intent(getActivity(), LoginActivity.class));
		getActivity().finish();
	}

	/**
	 * 跳转到历史界面
	 */
	private void openHistory() {
		startActivity(new Intent(getActivity(), HistoryActivity.class));
	}

	@Override
	public void onUnfinishedCountChanged() {
		// Called through ListenerManager while subscribed; it recounts from the store and posts
		// the result, so the view update runs on the handler's main-thread looper whichever thread
		// raised the event.
		loadUnfinishedCount();
	}
}
