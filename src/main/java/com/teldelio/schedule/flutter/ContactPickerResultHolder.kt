/*
 * Handles the contact-picker activity result for a Flutter method-channel call and answers that
 * call with the chosen contact. The caller parks its MethodChannel.Result in pendingResult before
 * launching the picker. Later, handleActivityResult takes it out and reads the contact on the IO
 * dispatcher. It then replies on the main thread with the JSON of a list from readContactInfo, or
 * with null when the pick fails.
 */
package com.teldelio.schedule.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import com.teldelio.schedule.data.Contact
import com.teldelio.schedule.data.Name
import com.teldelio.schedule.data.PhoneNumber
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.GsonHolder

object ContactPickerResultHolder {
    const val REQUEST_CODE = 10086
    /**
     * Holds at most one waiting reply, so a new request replaces an earlier unanswered one.
     */
    var pendingResult: MethodChannel.Result? = null
    fun handleActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) : Boolean{
        // False lets the caller pass other request codes to other handlers.
        if(requestCode != REQUEST_CODE) return false
        val r = pendingResult
        r ?: return true
        // Cleared before replying, because a MethodChannel.Result may be answered only once.
        pendingResult = null
        val contactUri = data?.data
        if (resultCode == Activity.RESULT_OK && contactUri != null) {
            MainScope().launch {
                val res = withContext(Dispatchers.IO) {
                    readContactInfo(context, contactUri)
                }
                r.success(
                    GsonHolder.toJson(res)
                )
            }
            return true
        } else {
            r.success(null)
            return true
        }
    }

    /**
     * Reads only the first row's display name and number. A missing cursor or no rows gives an
     * empty list. Null columns become "", and a blank number gives no PhoneNumber. For example,
     * name null and number " " yield Contact(Name(""), emptyList()).
     */
    fun readContactInfo(context: Context, contactUri: Uri): List<Contact> {
        // 查询联系人信息
        val cursor = context.contentResolver.query(
            contactUri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null,
            null,
            null
        )

        // use closes the cursor even on the early return inside.
        cursor?.use {
            if (it.moveToFirst()) {
                val name = it.getString(0)?:""
                val phone = it.getString(1)?:""
                return listOf(
                    Contact(
                        Name(name),
                        phone.takeIf { s->
                            !s.isBlank()
                        }?.let { s->
                            listOf(PhoneNumber(s, null))
                        }?: emptyList(),
                    )
                )
            }
        }
        return listOf()
    }
}
