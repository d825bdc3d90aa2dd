package com.zennetec.nowchat

import javax.inject.Scope

/**
 * One instance per NowChat component: the life of a built NowChat.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NowChatScope
