/*
 * Hands out increasing integer local ids for schedules, backed by a per-user IdGeneratorTbl row
 * that holds the next free id. init reserves a block of BUFFER ids by advancing the stored value.
 * getLocalId serves ids from memory and pushes the stored value forward when the block runs out.
 * unInit disables the generator, so getLocalId returns 0 until init runs again.
 */
package com.mirato.schedule.common.model;

import com.mirato.schedule.db.IdGeneratorTbl;
import com.mirato.schedule.db.bean.IdGeneratorBean;

/**
 * 创建日程时,为日程建立一个唯一id(本地id)
 * 
 * 缓存10个id以提高下次生产id的速度
 */

public class ScheduleLocalIdGenerator {
    private static ScheduleLocalIdGenerator instance;

    /**
     * 缓存10个id以提高下次生产id的速度
     */
    private final int BUFFER = 10;

    private int mLocalId;
    private int mLocalIdMax;

    private boolean enable = false;

    private ScheduleLocalIdGenerator() {

    }

    public static synchronized ScheduleLocalIdGenerator getInstance() {
        if (null == instance) {
            instance = new ScheduleLocalIdGenerator();
        }
        return instance;
    }

    public void init() {
        initLocalId();
        enable = true;
    }

    private void initLocalId() {
        IdGeneratorBean bean = IdGeneratorTbl.getInstance().select(AccountModel.INSTANCE.getUserName(), 1);

        if (bean == null) {
            bean = new IdGeneratorBean(AccountModel.INSTANCE.getUserName() == null ? "" : AccountModel.INSTANCE
                    .getUserName(), 1, 1);
            IdGeneratorTbl.getInstance().insert(bean);
        }

        mLocalId = bean.getGenerateId();
        // For example, a stored value of 1 gives ids 1 to 10 in memory and stores 11, so the next
        // init starts at 11 instead of reissuing them.
        mLocalIdMax = mLocalId + BUFFER - 1;
        // update
        bean.setGenerateId(bean.getGenerateId() + BUFFER);
        IdGeneratorTbl.getInstance().updateGenerateId(bean);
    }

    public int getLocalId() {
        if (enable == false)
            return 0;

        int id = mLocalId++;
        // After id 10 is handed out, mLocalId is 11, so the stored value becomes 21 and the new
        // limit is 20.
        if (mLocalId > mLocalIdMax) {
            IdGeneratorBean idBean = new IdGeneratorBean(AccountModel.INSTANCE.getUserName(),
                    1, mLocalId + BUFFER);
            IdGeneratorTbl.getInstance().updateGenerateId(idBean);
            mLocalIdMax = mLocalId + BUFFER - 1;
        }
        return id;
    }

    public void unInit() {
        enable = false;
        mLocalId = 0;
    }
}
