package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

/**
 * <code>Waitable</code> is an interface which allows users to enqueue
 * values to be processed, and to wait for that processing.
 *
 * @param <T>
 * 			The object type being enqueued through the interface.
 */
public interface Waitable<T> {
	
	public boolean isDone();

	public void enqueue(long whenMillis, T t);
	
	public void await() throws InterruptedException, TimeoutException;
	
	public void cancel();

	void setTimeout(long limit);
}
