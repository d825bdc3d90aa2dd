package com.zennetec.nowchat.di

import dagger.Module

/**
 * The input actions of the chat fragment; it adds no bindings of its own.
 */
@Module
abstract class InputActionsModule
