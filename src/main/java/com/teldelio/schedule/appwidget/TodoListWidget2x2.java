package com.teldelio.schedule.appwidget;

import com.mirato.schedule.R;
import com.teldelio.schedule.appwidget.baseschedulelist2x2.BaseScheduleListWidget2x2;

import unnamed.AppHolder;

/**
 * 待办事项类型桌面小部件 2x2
 */
public final class TodoListWidget2x2
        extends BaseScheduleListWidget2x2<TodoListRemoteViewsService2x2> {

    public static final String KEY_IS_CHECKING = "todo_list_widget_2x2_is_checking";
    public static final String ACTION_UPDATE_BY_CLICK = "todo_list_app_widget_action_update_by_click";
    public static final String ACTION_TODO_ITEM_CLICK = "todo_list_app_widget_action_schedule_item_click";
    public static final Companion Companion = new Companion();

    @Override
    public String getNoDataHint() {
        return AppHolder.app.getString(R.string.todo_widget_no_data_hint);
    }

    @Override
    public String getIsCheckingKey() {
        return KEY_IS_CHECKING;
    }

    @Override
    public int getAppwidgetLayoutId() {
        return R.layout.appwidget_todo_list_2x2;
    }

    @Override
    public String getServiceIntentActionUpdateByClick() {
        return ACTION_UPDATE_BY_CLICK;
    }

    @Override
    public String getServiceIntentActionScheduleItemClick() {
        return ACTION_TODO_ITEM_CLICK;
    }

    @Override
    public String getServiceIntentActionEyesClick() {
        // Empty, like the eye-close key, so this widget defines no eye action.
        return "";
    }

    @Override
    public String getAppWidgetTitle() {
        return AppHolder.app.getString(R.string.appwidget_title_todo);
    }

    @Override
    public String getAppWidgetSubTitle() {
        return "";
    }

    @Override
    public Class<TodoListRemoteViewsService2x2> getListRemoteViewsServiceClazz() {
        return TodoListRemoteViewsService2x2.class;
    }

    @Override
    public long getQuerySchedulesFromTime() {
        // No date window is given: both bounds are 0, and isTodo returns true.
        return 0;
    }

    @Override
    public long getQuerySchedulesEndTime() {
        return 0;
    }

    @Override
    public boolean isTodo() {
        return true;
    }

    @Override
    public String getDataStoreKeyEyeClose() {
        return "";
    }

    @Override
    public String getDataStoreKeySchedules() {
        return "todo_list_cache";
    }

    @Override
    public boolean needVip() {
        return true;
    }

    @Override
    public Integer needVipBg() {
        return R.drawable.todo_appwidget_2x2_preview_image;
    }

    /**
     * Empty holder whose only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
