/*
 * Backs a ScheduleListView with its own list of schedules and opens the tapped one for editing.
 * appendAll adds pages as they come, add and update re-sort the whole list by ORDER, and the
 * remove methods drop rows by id. Every change calls notifyDataSetChanged. getView reuses
 * convertView and fills in the content and end-time texts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirato.schedule.R;
import com.mirato.schedule.persistence.db.bean.Schedule;
import com.mirato.schedule.ui.activity.EditScheduleActivity;
import com.mirato.schedule.ui.view.schedulelist.ScheduleListView;
import com.mirato.schedule.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The rows of a schedule list, sorted by end time then id; each row is a ScheduleItemLinearLayout.
 * Tapping a row opens the schedule in EditScheduleActivity.
 */
public final class ScheduleListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public static final int TYPE_MY_SCHEDULE = 1;
    /** The intent extra that carries the tapped schedule. */
    public static final String EXTRA_SCHEDULE = "schedule";

    /**
     * Sorts by ascending end time, with ties broken by ascending id; Long.compare avoids the
     * overflow that a subtraction could hit. Ends 1000 (id 7), 1000 (id 3) and 900 (id 9) sort as
     * ids 9, 3, 7.
     */
    private static final Comparator<Schedule> ORDER = new Comparator<Schedule>() {
        @Override
        public int compare(Schedule a, Schedule b) {
            int byTime = Long.compare(a.getEndTime(), b.getEndTime());
            return byTime != 0 ? byTime : Integer.compare(a.getId(), b.getId());
        }
    };

    private final Context context;
    private final ScheduleListView listView;
    private final List<Schedule> items = new ArrayList<>();

    public ScheduleListAdapter(Context context, ScheduleListView listView, int type) {
        this.context = context;
        this.listView = listView;
    }

    public Schedule getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * There is no sort and no duplicate check here, so ORDER holds only if each page arrives
     * sorted and after the current items.
     */
    public void appendAll(List<Schedule> schedules) {
        items.addAll(schedules);
        notifyDataSetChanged();
    }

    public boolean contains(int id) {
        return indexOf(id) >= 0;
    }

    /**
     * The id must already be in the list (see contains). An unknown id gives index -1, and set
     * throws.
     */
    public void update(Schedule schedule) {
        items.set(indexOf(schedule.getId()), schedule);
        Collections.sort(items, ORDER);
        notifyDataSetChanged();
    }

    /**
     * A duplicate id is added again rather than replaced; update replaces a schedule that is
     * already in the list.
     */
    public void add(Schedule schedule) {
        items.add(schedule);
        Collections.sort(items, ORDER);
        notifyDataSetChanged();
    }

    /**
     * An unknown id is ignored. Removing an item keeps the rest in order, so no sort is needed.
     */
    public void remove(int id) {
        int index = indexOf(id);
        if (index >= 0) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /** Removes the deleted schedules; the server ids the sync gave are not shown here. */
    public void removeDeleted(List<Integer> deletedIds, Map<Integer, Long> serverIds) {
        // Each id costs one linear scan, and notifyDataSetChanged fires once for every id actually
        // removed.
        for (Integer id : deletedIds) {
            remove(id);
        }
    }

    private int indexOf(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Schedule getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.schedule_list_item, parent, false);
        // Both texts are set on every call, so a recycled row never shows the previous schedule's
        // text.
        Schedule schedule = items.get(position);
        ((TextView) row.findViewById(R.id.content)).setText(schedule.getContent());
        ((TextView) row.findViewById(R.id.date)).setText(TimeUtil.transferToDateTime(schedule.getEndTime()));
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the clicked parent to be a ListView. Its header count turns the
        // position into an item index, so with one header, position 3 is item 2.
        listView.closeAll();
        // Positions count the list view's header rows too.
        Schedule schedule = items.get(position - ((android.widget.ListView) parent).getHeaderViewsCount());
        // The activity receives the schedule through the intent as a copy, so its edits reach this
        // list only through update or add.
        context.startActivity(new Intent(context, EditScheduleActivity.class).putExtra(EXTRA_SCHEDULE, schedule));
    }
}
