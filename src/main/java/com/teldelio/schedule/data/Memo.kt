/*
 * Holds a memo record in a data class whose properties are all mutable and nullable and have no
 * defaults, so callers must pass every argument, even null.
 */
package com.teldelio.schedule.data

/**
 * Generated equals, hashCode and copy cover all twenty-five properties, so changing one after use
 * as a hash key alters its hash.
 */
data class Memo(
    var localId: Int?,
    var uuid: String?,
    var serverId: String?,
    var version: Int?,
    var contentDelta: String?,
    var contentPlainText: String?,
    var contentDeltaVersion: Int?,
    var contentBriefTitle: String?,
    var contentBriefSubTitle: String?,
    var firstThumbnail: String?,
    var createTime: Long?,
    var modifyTime: Long?,
    var topOrder: Int?,
    var isDelete: Boolean?,
    var isSubmit: Boolean?,
    var userId: String?,
    var folderUuid: String?,
    var ext3: String?,
    var ext4: String?,
    var ext5: String?,
    var ext6: String?,
    var ext7: String?,
    var ext8: String?,
    var ext9: String?,
    var ext10: String?
)
