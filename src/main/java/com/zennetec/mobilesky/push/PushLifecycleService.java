package com.zennetec.mobilesky.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import dagger.android.AndroidInjection;

/**
 * A service that is its own lifecycle owner, so observers registered with it end when it is
 * destroyed. A subclass makes its lifecycle once with createLifecycle() and returns it from
 * getLifecycle(); the service's callbacks move that lifecycle through its states (create on
 * onCreate, start on onBind or onStartCommand, stop and destroy on onDestroy). As DaggerService
 * does, onCreate injects the service's members first.
 */
public abstract class PushLifecycleService extends Service implements LifecycleOwner {

    private ServiceLifecycleDispatcher dispatcher;

    @NonNull
    protected Lifecycle createLifecycle() {
        dispatcher = new ServiceLifecycleDispatcher(this);
        return dispatcher.getLifecycle();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return dispatcher.getLifecycle();
    }

    @CallSuper
    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        dispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @CallSuper
    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        dispatcher.onServicePreSuperOnBind();
        return null;
    }

    @CallSuper
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        dispatcher.onServicePreSuperOnStart();
        return super.onStartCommand(intent, flags, startId);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        dispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }
}
