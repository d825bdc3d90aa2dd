package com.zennetec.nowchat.di

import javax.inject.Scope

/**
 * One instance per injected fragment.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
