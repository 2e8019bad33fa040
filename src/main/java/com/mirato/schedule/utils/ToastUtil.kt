/*
 * Shows a short toast through the application context, so callers need no Activity.
 */
package com.mirato.schedule.utils

import android.widget.Toast
import com.mirato.schedule.common.model.AppModel

object ToastUtil {

    fun showToast(content: String) {
        Toast.makeText(AppModel.application, content, Toast.LENGTH_SHORT).show()
    }
}
