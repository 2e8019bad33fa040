/*
 * Holds the current user's name and token; setting the name creates a schedule table named by
 * MD5Util.md5EncryptL16 of it.
 */
package com.mirato.schedule.common.model

import android.text.TextUtils
import com.mirato.schedule.db.ScheduleTbl
import com.mirato.schedule.utils.MD5Util

object AccountModel {

    var userName: String? = null
        set(value) {
            field = value
            // Runs after the field is set, so the new name is hashed; an empty or null name passes
            // null here.
            ScheduleTbl.getInstance().createTbl(usernameMD5L16)
        }
        get
    var token: String? = null
    val usernameMD5L16: String?
        get() = if (!TextUtils.isEmpty(userName)) {
            MD5Util.md5EncryptL16(userName)
        } else {
            null
        }
}
