package com.zennetec.sdk.rest.bodies

/** The write-back body as the offline scripts perform it (the body that is posted when back online). */
typealias OfflinePostWriteBackActionBody = PostWriteBackActionBody
