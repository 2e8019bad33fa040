/*
 * Lists the owner's current schedules page by page and keeps that list in step with edits and
 * server syncs. onCreateView builds the list and an empty-state view, both pull-to-refresh, and
 * starts a Timer that fires at once and then every minute. onViewCreated subscribes to sync and
 * change events, loads the first page and starts a sync with no callback. Scrolling to the end
 * appends a page, and pulling down runs a sync with SyncCallback. Sync events post runnables to a
 * Handler made in onCreate, and onDestroyView cancels the timer and unsubscribes.
 */
package com.mirato.schedule.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.mirato.schedule.R;
import com.mirato.schedule.persistence.db.bean.Schedule;
import com.mirato.schedule.ui.activity.EditScheduleActivity;
import com.mirato.schedule.ui.fragment.base.BaseFragment;
import com.mirato.schedule.ui.view.schedulelist.ScheduleListView;
import com.mirato.schedule.utils.TimeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.Timer;

import unnamed.EventListeners;
import unnamed.ListenerManager;
import unnamed.Logger2;
import unnamed.ScheduleListAdapter;
import unnamed.ScheduleStore;
import unnamed.SyncManager;
import unnamed.SyncTimePrefs;
import unnamed.UserSession;

/**
 * 我的日程列表
 */
public class MyScheduleFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener,
		EventListeners.ScheduleChangeListener, EventListeners.SyncListener, PullToRefreshBase.OnRefreshListener {
	/** 页大小 */
	public static final int PAGE_SIZE = 20;

	public static final long REFRESH_DELAY_MS = 500L;

	/** 日志标记 */
	public static final String TAG = MyScheduleFragment.class.getSimpleName();

	private ScheduleListView scheduleList;
	private PullToRefreshWebView noneRefreshView;
	private View emptyView;
	ScheduleListAdapter adapter;
	private View rootView;

	Handler handler;
	/** 定时任务 */
	Timer timer;

	/** 是否加载中 */
	private boolean loading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.my_schedule, container, false);

        initEmptyView();

        bindEmptyClick();

        return rootView;
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		registerListeners();
		loadMore();

		// Runs once per created view, independent of pull-to-refresh, and passes no callback,
		// unlike syncSchedules.
		SyncManager.getInstance().sync(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyScheduleFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyScheduleFragment");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The timer was started in initListViews during onCreateView, so it is non-null here;
		// cancelling it stops the repeating RefreshLabelTask for the destroyed view.
		timer.cancel();
		unregisterListeners();
	}

	private void initEmptyView() {
        emptyView = rootView.findViewById(R.id.schedule_none);

		initListViews();
	}

	private void bindEmptyClick() {
		rootView.findViewById(R.id.schedule_none_content).setOnClickListener(this);
	}

	/**
	 * 初始化列表
	 */
	private void initListViews() {
		noneRefreshView = (PullToRefreshWebView) rootView
				.findViewById(R.id.schedule_none_pull_to_refresh);
		scheduleList = (ScheduleListView) rootView
				.findViewById(R.id.my_schedule_list);

		scheduleList.getLoadingLayoutProxy().setPullLabel(getString(R.string.pull_to_sync));
		noneRefreshView.getLoadingLayoutProxy().setPullLabel(getString(R.string.pull_to_sync));
		scheduleList.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.release_to_sync));
		noneRefreshView.getLoadingLayoutProxy().setReleaseLabel(getString(R.string.release_to_sync));
		scheduleList.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.sync_ing));
		noneRefreshView.getLoadingLayoutProxy().setRefreshingLabel(getString(R.string.sync_ing));

		// The first run is immediate (delay 0), then one every 60000 ms, on java.util.Timer's own
		// background thread rather than the UI thread.
		startTimer();

		scheduleList.setOnRefreshListener(this);
		noneRefreshView.setOnRefreshListener(this);
		((ListView) scheduleList.getRefreshableView()).setSelector(R.color.common_transparent);
		scheduleList.setOnScrollListener(this);

		// 2: 未登录，不能同步
		if (UserSession.getInstance().getMode() == 2) {
			scheduleList.setMode(PullToRefreshBase.Mode.DISABLED);
			noneRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			scheduleList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			noneRefreshView
					.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}

		// The adapter is also the row click listener, so taps on rows are handled there.
		adapter = new ScheduleListAdapter(getActivity(), scheduleList, ScheduleListAdapter.TYPE_MY_SCHEDULE);
		scheduleList.setAdapter(adapter);
		scheduleList.setOnItemClickListener(adapter);
	}

	/**
	 * 滚动到顶部
	 */
	public void scrollToTop() {
		ListView lv = (ListView) scheduleList.getRefreshableView();
		lv.smoothScrollToPosition(0);
	}

	private void startTimer() {
		timer = new Timer();
		RefreshLabelTask task = new RefreshLabelTask(this);
		timer.schedule(task, 0L, 60000L);
	}

	/**
	 * 更新上次刷新时间
	 */
	final void updateLastUpdatedLabels() {

		// The label text comes from the last sync time stored for the current account, formatted
		// by TimeUtil, and goes on both pull views so they agree.
		String lastUpdated = TimeUtil.getLastSyncTimeStr(SyncTimePrefs.getInstance().getLastSyncTime(
				UserSession.getInstance().getAccount()));

		noneRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdated);
		scheduleList.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdated);
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		syncSchedules();
	}

	/**
	 * 完成刷新
	 */
	final void completeRefresh() {
		scheduleList.onRefreshComplete();
		// Both views are completed because a pull may start on either the list or the empty view.
		noneRefreshView.onRefreshComplete();
	}

	/**
	 * 打开编辑日程界面
	 */
	public void openEditSchedule() {
		scheduleList.closeAll();

		Intent intent = new Intent(getActivity(), EditScheduleActivity.class);
		intent.setAction(EditScheduleActivity.ACTION_CREATE);
		startActivity(intent);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Loads the next page only when the last row is visible and more than PAGE_SIZE rows
		// exist. For example, with 25 rows, a first visible row of 18 and 7 rows visible gives 18
		// + 7 = 25 and triggers a load; a list of exactly 20 rows never triggers here.
		if (totalItemCount > PAGE_SIZE && firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			Logger2.log(TAG, "scorll to bottom then load more...");
			loadMore();
		}
	}

	/**
	 * 装载更多日程
	 */
	private void loadMore() {
		loadSchedules(PAGE_SIZE);
	}

	/**
	 * 装载日程
	 * 
	 * @param pageSize
	 *            页大小
	 */
	private void loadSchedules(int pageSize) {
		// The flag stops a nested call, such as one from onScroll while rows are being appended,
		// from running a second query before this one finishes.
		if (!loading) {
			loading = true;

			// The first page starts from id 0 and the current time; later pages continue from the
			// last loaded row's id and end time.
			Schedule lastSchedule = adapter.getLastItem();

			long endTime = System.currentTimeMillis();
			List<Schedule> schedules = ScheduleStore.getInstance().querySchedules(
					UserSession.getInstance().getOwner(), lastSchedule == null ? 0 : lastSchedule.getId(),
					pageSize, lastSchedule == null ? endTime : lastSchedule.getEndTime(), true, false);

			adapter.appendAll(schedules);

			// Runs after every load so that exactly one of the list and the empty view is visible.
			updateEmptyState();

			loading = false;
		}
	}

	/**
	 * 更新空状态
	 */
	private void updateEmptyState() {
		if (adapter.getCount() > 0) {
			scheduleList.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			scheduleList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.schedule_none_content) {
			openEditSchedule();
		}
	}

	private void registerListeners() {
		ListenerManager.getInstance().registerSyncListener((EventListeners.SyncListener) this);
		ListenerManager.getInstance().registerScheduleChangeListener((EventListeners.ScheduleChangeListener) this);
	}

	private void unregisterListeners() {
		ListenerManager.getInstance().unregisterSyncListener((EventListeners.SyncListener) this);
		ListenerManager.getInstance().unregisterScheduleChangeListener((EventListeners.ScheduleChangeListener) this);
	}

	@Override
	public void onScheduleChanged(Schedule schedule) {

		// Only schedules that end in the future and have isRemind false belong in this list;
		// anything else is removed by id.
		if (schedule.getEndTime() > System.currentTimeMillis() && !schedule.isRemind()) {
			Schedule lastSchedule = adapter.getLastItem();
			boolean addSchedule = true;
			if (lastSchedule != null) {
				// 如果此列表还未到达最后一个，并且新增的日程时间较晚则不添加
				if (schedule.getEndTime() > lastSchedule.getEndTime()
						|| schedule.getEndTime() == lastSchedule.getEndTime()
								&& schedule.getId() > lastSchedule.getId()) {
					// A list of at least PAGE_SIZE rows may have pages not yet loaded, so a
					// schedule sorting after the last row is removed here rather than added. For
					// example, if the last row ends at 1000 with id 5 and 20 rows are loaded, a
					// change ending at 1200 is dropped; with 12 rows it is added.
					if (adapter.getCount() >= PAGE_SIZE) {
						addSchedule = false;
					}
				}
			}
			if (addSchedule) {
				// An id already present is updated in place; only a real addition changes the row
				// count and needs the empty state refreshed.
				if (adapter.contains(schedule.getId())) {
					adapter.update(schedule);
				} else {
					adapter.add(schedule);
					updateEmptyState();
				}
			} else {
				adapter.remove(schedule.getId());
				updateEmptyState();
			}
		} else {
			adapter.remove(schedule.getId());
			updateEmptyState();
		}
	}

	private void syncSchedules() {
		SyncManager.getInstance().sync(new SyncCallback(this));
	}

	@Override
	public void onSyncStart() {

	}

	@Override
	public void onSyncFinish() {
		// Posted so the UI work runs on the handler's main-thread looper whichever thread reports
		// the finish.
		handler.post(new SyncFinishRunnable(this));
	}

	@Override
	public void onSyncError(String error) {
	}

	@Override
	public void onSchedulesDeleted(List<Integer> deletedList, Map<Integer, Long> modifyTimes) {
		// Posts SchedulesDeletedRunnable first, then removes the deleted rows from the adapter
		// directly on the calling thread, passing modifyTimes along.
		handler.post(new SchedulesDeletedRunnable(this));
		adapter.removeDeleted(deletedList, modifyTimes);
	}

	@Override
	public void onSchedulesSynced(List<Schedule> schedules, List<Schedule> addedList,
			List<Schedule> modifiedList) {
		handler.post(new SchedulesSyncedRunnable(this));
	}
}
