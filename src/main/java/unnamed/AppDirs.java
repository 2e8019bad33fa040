package unnamed;

import com.mirato.schedule.common.model.AppModel;

import java.io.File;

/**
 * The folders the older app writes to.
 */
public final class AppDirs {
    /** Downloaded upgrades, in the app's external files folder (its internal one without it). */
    public static final File downloadDir = new File(AppModel.application.getExternalFilesDir(null) != null
            ? AppModel.application.getExternalFilesDir(null) : AppModel.application.getFilesDir(),
            "download");
}
