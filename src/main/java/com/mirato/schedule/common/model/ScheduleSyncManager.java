/*
 * Runs schedule synchronisation with the server one task at a time. sync queues a SyncTask holding
 * an optional listener and calls pull, which starts handleSync only while no sync is in flight.
 * handleSync sends the stored data version plus the schedules ScheduleTbl reports as unsubmitted.
 * The response callback either stores the server ids for those schedules or merges server-side
 * changes into ScheduleTbl, and reports to ObserverManager listeners and/or the task's own
 * listener. Finishing paths reset mSyncing and call pull to start the next queued task, while
 * token expiry resets mSyncing without pulling, so queued tasks wait for the next sync call.
 */
package com.mirato.schedule.common.model;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirato.schedule.common.observer.ObserverIfaces;
import com.mirato.schedule.common.observer.ObserverManager;
import com.mirato.schedule.db.ScheduleTbl;
import com.mirato.schedule.db.ScheduleVersionTbl;
import com.mirato.schedule.db.bean.Schedule;
import com.mirato.schedule.db.bean.ScheduleVersion;
import com.mirato.schedule.http.request.HttpRequestManager;
import com.mirato.schedule.http.request.HttpResponseListener;
import com.mirato.schedule.http.request.bean.ScheduleSync.ScheduleSyncItem;
import com.mirato.schedule.http.request.bean.ScheduleSync.ScheduleSyncRequest;
import com.mirato.schedule.http.response.bean.ScheduleSyncResponse;
import com.mirato.schedule.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class ScheduleSyncManager {
    private final String TAG = ScheduleSyncManager.class.getSimpleName();

    private static ScheduleSyncManager instance;
    /**
     * Static and backed by a thread-safe queue, so sync may be called from any thread; pull takes
     * tasks in FIFO order.
     */
    private static Queue<SyncTask> mSyncTaskQueue = new LinkedBlockingQueue<SyncTask>();

    /**
     * Set by pull when it hands a task to handleSync and reset by that task's completion path;
     * while it is true, pull leaves queued tasks where they are, so pull does not start
     * overlapping requests.
     */
    private boolean mSyncing = false;

    private ScheduleSyncManager() {

    }

    public static synchronized ScheduleSyncManager getInstance() {
        if (null == instance) {
            instance = new ScheduleSyncManager();
        }

        return instance;
    }

    /**
     * 同步(与服务器)
     * 
     * @param syncListener
     */
    public void sync(ObserverIfaces.SyncListener syncListener) {
        // No task is queued and no listener callback fires in this case.
        if (TextUtils.isEmpty(AccountModel.INSTANCE.getUserName())) {
            // 账户名为空,可能已退出登录
            return;
        }
        SyncTask syncTask = new SyncTask();
        syncTask.listener = syncListener;
        // Queuing before pull means a call made during a running sync is not lost: it waits until
        // the running task's completion path calls pull.
        mSyncTaskQueue.add(syncTask);
        pull();
    }

    /**
     * Synchronized so that checking mSyncing, taking a task and setting the flag happen as one
     * step when sync and the completion threads call it at the same time.
     */
    private synchronized void pull() {
        if (!mSyncing) {
            SyncTask task = mSyncTaskQueue.poll();
            if (null != task) {
                mSyncing = true;
                handleSync(task);
            }
        }
    }

    /**
     * 同步(与服务器)
     * 
     * @param syncTask
     */
    private void handleSync(final SyncTask syncTask) {
        // The username and usernameMd5L16 are captured once, so the callback can check after the
        // response that the same account is still signed in and write to that account's rows.
        final String username = AccountModel.INSTANCE.getUserName();
        final String usernameMd5L16 = AccountModel.INSTANCE.getUsernameMD5L16();
        // If the user signed out before this task started, clear drops every queued task and
        // resets mSyncing without calling pull or any listener.
        if (TextUtils.isEmpty(username)) {
            clear();
            return;
        }

        int serverVersion;
        ScheduleVersion scheduleVersion = ScheduleVersionTbl.getInstacne().select(username);
        // With no stored version row the request carries ScheduleVersion.VERSION_DEFAULT;
        // otherwise it carries the version saved by updateScheduleVersionToDB after the last
        // successful sync.
        if (scheduleVersion == null) {
            serverVersion = ScheduleVersion.VERSION_DEFAULT;
        } else {
            serverVersion = scheduleVersion.getVersion();
        }

        // The same list is reused in the operResult 2 callback to decide which rows to delete and
        // which to mark submitted, so it must match what was sent.
        final List<Schedule> unsyncedSchedules = ScheduleTbl.getInstance().selectUnsubmitedSchedules(usernameMd5L16);

        ScheduleSyncRequest scheduleSyncRequest = new ScheduleSyncRequest();
        scheduleSyncRequest.setPversion(serverVersion);
        List<ScheduleSyncItem> itemList = new ArrayList<ScheduleSyncItem>();
        for (Schedule schedule : unsyncedSchedules) {
            ScheduleSyncItem listItem = new ScheduleSyncItem();
            listItem.setPlanId(schedule.getServerId());
            /** 本地id */
            listItem.setLocalId(schedule.getLocalId());
            listItem.setPlanTime(TimeUtil.transferToDateTime3(schedule.getBeginTime()));
            listItem.setPlanInfo(schedule.getContentText());
            // A finished status is sent as "F" and anything else as "I"; the merge path maps "F"
            // back to STATUS_FINISHED and any other value to STATUS_UNFINISHED.
            listItem.setPlanStatus(schedule.getStatus() == Schedule.STATUS_FINISHED ? "F" : "I");
            // Operation type is 3 for a locally deleted schedule, else 1 while it still has
            // SERVER_ID_DEFAULT and 2 once it has a server id; for example, an edited, undeleted
            // schedule with server id 42 is sent with 2.
            listItem.setOperType(schedule.isDeleted() ? 3 : (schedule.getServerId() == Schedule.SERVER_ID_DEFAULT ? 1
                    : 2));
            listItem.setRepeat(schedule.getRepeat());
            listItem.setRemindTime(schedule.getRemind());
            itemList.add(listItem);
        }
        scheduleSyncRequest.setList(itemList);

        /** 向服务端发送请求 */
        HttpRequestManager.getInstance().request(scheduleSyncRequest, new HttpResponseListener<ScheduleSyncResponse>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                handleSyncNetWorkError(syncTask);
            }

            @Override
            public void onResponse(final ScheduleSyncResponse response) {
                // Only the "000000" return code reaches the operResult branches; "000007" goes to
                // handleSyncTokenExpired and any other code to handleSyncResponseFailed.
                if ("000000".equals(response.getReturnCode())) {
                    if (2 == response.getOperResult()) { // 2：表示本地有新编辑数据
                        // Database writes and listener callbacks for this branch run on a newly
                        // started thread rather than the thread that delivered the response.
                        new Thread() {
                            @Override
                            public void run() {
                                // When the account changed, the task ends here with no listener
                                // told and nothing written, but the queue keeps moving.
                                if (!username.equals(AccountModel.INSTANCE.getUserName())) {
                                    // 账户名发生了变化,可能已退出登录
                                    mSyncing = false;
                                    pull();
                                    return;
                                }
                                // 更新数据库中的版本.
                                updateScheduleVersionToDB(response.getPversion());
                                /** 同步成功后,向监听器通知成功 */
                                // 把本地有新编辑的数据的localId回调出去
                                List<Integer> localIdList = new ArrayList<Integer>();
                                if (null != unsyncedSchedules && unsyncedSchedules.size() > 0) {
                                    List<Integer> deleteIds = new ArrayList<Integer>();
                                    for (Schedule schedule : unsyncedSchedules) {
                                        localIdList.add(schedule.getLocalId());
                                        if (schedule.isDeleted()) {
                                            deleteIds.add(schedule.getLocalId());
                                        }
                                    }
                                    // Locally deleted schedules are removed only after the server
                                    // accepted this submission; every submitted localId is then
                                    // marked submitted.
                                    ScheduleTbl.getInstance().delete(usernameMd5L16, deleteIds);
                                    // 更新本地的所有有新编辑数据,标记为已上传
                                    ScheduleTbl.getInstance().setSchedulesSubmited(usernameMd5L16, localIdList);
                                }
                                // The response list pairs each submitted localId with the planId
                                // the server assigned, for example localId 7 with planId 1005;
                                // batchUpdateServerId stores those ids so a later sync sends
                                // operType 2 instead of 1. With an empty list the map stays empty
                                // but listeners are still called.
                                Map<Integer, Long> map = new HashMap<Integer, Long>();
                                if (null != response.getList() && response.getList().size() > 0) {
                                    for (ScheduleSyncItem listItem : response.getList()) {
                                        // 把本地有新编辑的数据的planId回调出去
                                        map.put(listItem.getLocalId(), listItem.getPlanId());
                                    }

                                    ScheduleTbl.getInstance().batchUpdateServerId(usernameMd5L16, map);
                                }
                                // The global observers and the task listener receive the same
                                // localId list and map.
                                ObserverManager.getInstance().notifySyncListenerSyncSuccess(localIdList, map);
                                if (syncTask.listener != null) {
                                    syncTask.listener.syncSuccess(localIdList, map);
                                }
                                mSyncing = false;
                                pull();
                            }
                        }.start();
                    } else if (1 == response.getOperResult()) { // 1：表示本地无新编辑数据
                        new Thread() {
                            @Override
                            public void run() {
                                if (!username.equals(AccountModel.INSTANCE.getUserName())) {
                                    // 账户名发生了变化,可能已退出登录
                                    mSyncing = false;
                                    pull();
                                    return;
                                }
                                // 更新数据库中的版本.
                                updateScheduleVersionToDB(response.getPversion());
                                // An empty or missing list leads to newData(null, null, null), so
                                // listeners must accept null lists.
                                if (null != response.getList() && response.getList().size() > 0) {
                                    List<Long> planIds = new ArrayList<Long>();
                                    for (ScheduleSyncItem listItem : response.getList()) {
                                        planIds.add(listItem.getPlanId());
                                    }

                                    // 获取服务器新数据列表中的数据id和本地数据的映射
                                    Map<Long, Schedule> schedulesInMemory =
                                            ScheduleTbl.getInstance().selectByServerIds(usernameMd5L16, planIds);

                                    // Each server item is sorted by whether its planId exists
                                    // locally and by its "Y" deletion flag: existing and flagged
                                    // goes to delete, existing and unflagged is overwritten in
                                    // place, missing and unflagged is inserted, and missing and
                                    // flagged is skipped because there is nothing to remove.
                                    List<Schedule> insertList = new ArrayList<Schedule>(); // 新插入数据列表
                                    List<Schedule> updateList = new ArrayList<Schedule>(); // 更新数据列表
                                    List<Schedule> deleteList = new ArrayList<Schedule>(); // 删除数据列表

                                    for (ScheduleSyncItem listItem : response.getList()) {
                                        Schedule schedule = null;
                                        if (schedulesInMemory.containsKey(listItem.getPlanId())) { // 这条数据已经存在本地
                                            if ("Y".equals(listItem.getIsDeleted())) { // 服务端删除标记
                                                deleteList.add(schedulesInMemory.get(listItem.getPlanId()));
                                            } else {
                                                // Overwrites the server-provided fields and marks
                                                // the row submitted and not deleted, matching the
                                                // server's copy.
                                                schedule = schedulesInMemory.get(listItem.getPlanId());

                                                schedule.setBeginTime(TimeUtil.transferToTimeMills2(listItem
                                                        .getPlanTime()));
                                                schedule.setContentText(listItem.getPlanInfo());
                                                schedule.setStatus("F".equals(listItem.getPlanStatus()) ? Schedule.STATUS_FINISHED
                                                        : Schedule.STATUS_UNFINISHED);
                                                schedule.setDeleted(false);
                                                schedule.setSubmited(true);
                                                schedule.setRepeat(listItem.getRepeat());
                                                schedule.setRemind(listItem.getRemindTime());
                                                updateList.add(schedule);
                                            }
                                        } else {
                                            if (!"Y".equals(listItem.getIsDeleted())) { // 服务端删除标记
                                                // New rows take a fresh id from
                                                // ScheduleLocalIdGenerator; if that generator has
                                                // not been initialised, getLocalId returns 0 for
                                                // each of them.
                                                schedule =
                                                        new Schedule(ScheduleLocalIdGenerator.getInstance().getLocalId(),
                                                                listItem.getPlanInfo(), listItem.getPlanId(),
                                                                TimeUtil.transferToTimeMills2(listItem.getPlanTime()),
                                                                "F".equals(listItem.getPlanStatus()) ? Schedule.STATUS_FINISHED
                                                                        : Schedule.STATUS_UNFINISHED, false, true,
                                                                listItem.getRepeat(), listItem.getRemindTime());
                                                insertList.add(schedule);
                                            }
                                        }
                                    }

                                    // Inserts, updates and deletes run as separate batches in that
                                    // order, only after the whole response list has been
                                    // classified.
                                    if (insertList.size() > 0) {
                                        ScheduleTbl.getInstance().batchInsert(usernameMd5L16, insertList);
                                    }

                                    if (updateList.size() > 0) {
                                        ScheduleTbl.getInstance().batchUpdate(usernameMd5L16, updateList);
                                    }

                                    if (deleteList.size() > 0) {
                                        // Deletion is by localId, taken from the rows found
                                        // locally by planId.
                                        List<Integer> deleteIds = new ArrayList<Integer>();
                                        for (Schedule sch : deleteList) {
                                            deleteIds.add(sch.getLocalId());
                                        }
                                        ScheduleTbl.getInstance().delete(usernameMd5L16, deleteIds);
                                    }

                                    // Listeners receive the same lists that were written, holding
                                    // the Schedule objects from selectByServerIds with their
                                    // fields already overwritten.
                                    ObserverManager.getInstance().notifySyncListenerNewData(insertList, updateList,
                                            deleteList);
                                    if (syncTask.listener != null) {
                                        syncTask.listener.newData(insertList, updateList, deleteList);
                                    }

                                } else {
                                    ObserverManager.getInstance().notifySyncListenerNewData(null, null, null);
                                    if (syncTask.listener != null) {
                                        syncTask.listener.newData(null, null, null);
                                    }
                                }
                                mSyncing = false;
                                pull();
                            }
                        }.start();
                    } else { // 其他标记 无操作
                        // Any other operResult writes nothing, not even the version, and completes
                        // the task with noSync on the response thread.
                        ObserverManager.getInstance().notifySyncListenerNoSync();
                        if (syncTask.listener != null) {
                            syncTask.listener.noSync();
                        }
                        mSyncing = false;
                        pull();
                    }
                } else if ("000007".equals(response.getReturnCode())) {
                    handleSyncTokenExpired(syncTask);
                } else {
                    handleSyncResponseFailed(syncTask, response);
                }
            }
        });
    }

    /**
     * token过期时不继续处理队列中的任务
     * 
     * @param syncTask
     */
    private void handleSyncTokenExpired(SyncTask syncTask) {
        // Unlike the other completion paths this one neither calls pull nor notifies
        // ObserverManager, so remaining tasks stay queued until sync is called again.
        if (syncTask.listener != null) {
            syncTask.listener.tokenExpired();
        }
        mSyncing = false;
    }

    private void handleSyncResponseFailed(SyncTask syncTask, ScheduleSyncResponse scheduleSyncResponse) {
        // Only the task's own listener hears of the failure, with the server's return code; the
        // queue then continues.
        if (syncTask.listener != null) {
            syncTask.listener.responseFailed(scheduleSyncResponse.getReturnCode());
        }
        mSyncing = false;
        pull();
    }

    /**
     * 通知所有监听者网络出错
     * 
     * @param syncTask
     */
    private void handleSyncNetWorkError(SyncTask syncTask) {
        // Network failure goes to ObserverManager listeners as well as the task listener, then the
        // next queued task starts; the failed task is not queued again.
        ObserverManager.getInstance().notifySyncListenersNetWorkError();
        if (syncTask.listener != null) {
            syncTask.listener.netWorkError();
        }
        mSyncing = false;
        pull();
    }

    /**
     * Reads the current account rather than the captured username; the callers run it only after
     * checking that the two still match. It inserts a version row on the first success and updates
     * it afterwards, and handleSync sends this value as pversion next time.
     */
    private void updateScheduleVersionToDB(int serverScheduleVersion) {
        ScheduleVersion sv = ScheduleVersionTbl.getInstacne().select(AccountModel.INSTANCE.getUserName());
        if (null == sv) {
            sv = new ScheduleVersion();
            sv.setUsername(AccountModel.INSTANCE.getUserName());
            sv.setVersion(serverScheduleVersion);
            ScheduleVersionTbl.getInstacne().insert(sv);
        } else {
            sv.setVersion(serverScheduleVersion);
            ScheduleVersionTbl.getInstacne().update(sv);
        }
    }

    /**
     * Drops queued tasks without calling their listeners and lets pull start a new sync at once; a
     * response already in flight still runs its callback, which resets mSyncing and calls pull
     * again.
     */
    public void clear() {
        mSyncTaskQueue.clear();
        mSyncing = false;
    }

    /**
     * Holds only the caller's listener, which may be null; each use in this class checks for null
     * first.
     */
    class SyncTask {
        ObserverIfaces.SyncListener listener;
    }
}
