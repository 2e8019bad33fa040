/*
 * Opens a detail screen for one entry of an expandable list when one of its child rows is tapped.
 * The handler asks the activity's d_3 object for the group at the tapped position and takes the
 * config at the child position. It then starts AdRitDetailActivity for a result with request code
 * 33, passing that config in the "rit_config" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.bytedance.mtesttools.act.AdRitDetailActivity;
import com.bytedance.mtesttools.act.TestToolMainActivity;

import mediation.testtool.data.rit.RitConfig;
import mediation.testtool.data.rit.RitGroup;

public final class ChildClickHandler implements android.widget.ExpandableListView.OnChildClickListener {
    public final TestToolMainActivity activity;

    public ChildClickHandler(TestToolMainActivity testToolMainActivity) {
        this.activity = testToolMainActivity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        TestToolMainActivity testToolMainActivity = this.activity;
        RitGroup group = testToolMainActivity.d_3.getGroup(groupPosition);
        // A null group, a null config list or a child position past the end of the list launches
        // nothing, and the click still returns false.
        if (!(group == null || group.getConfigs() == null || group.getConfigs().size() <= childPosition)) {
            RitConfig config = (RitConfig) group.getConfigs().get(childPosition);
            Intent intent = new Intent(testToolMainActivity.getApplicationContext(), AdRitDetailActivity.class);
            intent.putExtra("rit_config", config);
            testToolMainActivity.startActivityForResult(intent, 33);
        }
        // Returning false reports the click as not consumed, so the list view's own child-click
        // handling still runs.
        return false;
    }
}
