package com.zennetec.analytics.internal.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zennetec.analytics.ThrowingAction;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.utils.concurrency.ResultHolder;
import com.zennetec.analytics.internal.utils.concurrency.ValueHolder;
import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;
import com.zennetec.analytics.internal.utils.functional.Combiner;
import com.zennetec.analytics.internal.utils.functional.PairConsumer;
import com.zennetec.analytics.internal.utils.functional.Transformer;
import com.zennetec.analytics.internal.utils.functional.ValueConsumer;
import com.zennetec.analytics.internal.utils.functional.ValueSupplier;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <code>HandlerUtils</code> is a static utility class allowing one to simplify
 * managing <code>Handler</code> objects.
 * </p>
 * It wraps posting, removing and synchronously waiting for runnables on a
 * <code>Handler</code>. Runnables posted to the main thread that are not
 * {@link SafeRunnable SafeRunnables} are reported to the {@link ErrorLogger}.
 * The thread a handler runs on can be determined with
 * {@link #isOnThread(Handler) isOnThread()} or
 * {@link #isMainThread(Handler) isMainThread()}.
 */
public final class HandlerUtils {

	static final String EMPTY_TAG = "";

	static final String EMPTY_NAME = "";

	public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

	static volatile long timestamp = 0;

	private static Map<Thread, ThreadStackSnapshot> waitingThreads = Collections.synchronizedMap(new HashMap<Thread, ThreadStackSnapshot>());

	public static void replaceCallback(SafeRunnable old, SafeRunnable next) {

		replaceDelayed(old, next, 0);
	}

	private static void newTask(PairConsumer<Object, Object> consumer, Object a1, Object a2) {
		new DeferredCall(consumer, a1, a2);
	}

	private static Runnable toRunnable(PairConsumer<Object, Object> consumer, Object a1, Object a2) {
		return () -> callConsumer(consumer, a1, a2);
	}

	public static long getTimestamp() {
		return timestamp;
	}

	/**
	 * Schedule a task to the target handler and wait for that task to be
	 * executed. Returns immediately if the current thread is the handler's
	 * thread.
	 *
	 * @param handler
	 *            The handler containing the queue to be synchronized.
	 */
	public static void waitUntilDone(Handler handler) throws InterruptedException, TimeoutException {
		if (isOnThread(handler)) {
			return;
		}

		ValueHolder<Boolean> done = new ValueHolder<Boolean>(false);
		synchronized (done) {
			handler.post(() -> signal(done));
			while (!done.getValue()) {
				waitOnHandler(done, handler);
			}
		}
	}

	/**
	 * This method is useful for testing if a handler should be treated more
	 * like it is the main thread.
	 *
	 * @param handler
	 *            A {@link Handler}, not null.
	 * @return true if the handler uses the main thread.
	 */
	public static boolean isMainThread(Handler handler) {
		return handler.getLooper() == Looper.getMainLooper();
	}

	public static <T extends Object> Waitable<T> createSized(ValueConsumer<T> cb, Handler handler, boolean sync, int limit) {
		Waitable<T> in = createLatest(cb, handler, sync);
		in.setTimeout(limit);

		return in;
	}

	/**
	 * Helper method used to schedule a runnable to a particular handler,
	 * waiting for that runnable to be executed synchronously.
	 *
	 * <p>
	 * If the current thread is the same thread upon which this action should be
	 * executed, then the action is executed immediately. Otherwise, the action
	 * will be scheduled at the front of the queue. If an exception occurs
	 * during execution, the exception will be caught asynchronously and
	 * rethrown on the current thread.
	 *
	 * @param handler
	 *            A {@link Handler}, not null.
	 * @param r
	 *            A task to be executed on the message queue of
	 *            {@code handler}, not null.
	 */
	public static void runAtFront(Handler handler, Runnable r) throws Exception {
		if (isOnThread(handler)) {
			r.run();
			return;
		}

		ResultHolder<Boolean> result = new ResultHolder<Boolean>();
		synchronized (result) {

			handler.postAtFrontOfQueue(() -> runAndNotify(result, r));

			while (!result.isDone()) {
				waitOnHandler(result, handler);
			}

			if (result.getError() != null) {
				throw new Exception(result.getError());
			}
		}
	}

	private static Runnable toRunnable2(ValueConsumer<Object> cb, Object o) {
		return new NotifyTask(cb, o);
	}

	private static Runnable toMainRunnable(PairConsumer<Object, Object> consumer, Object a1, Object a2) {
		return () -> newTask(consumer, a1, a2);
	}

	/**
	 * Post a runnable to the front of the target handler's message queue.
	 *
	 * @param handler
	 *            A {@link Handler}, not null.
	 * @param r
	 *            A {@link Runnable}, not null.
	 */
	public static void postAtFront(Handler handler, Runnable r) {
		checkRunnable(r, handler);
		handler.postAtFrontOfQueue(r);
	}

	/**
	 * Creates a timed task running {@code r} on {@code h}. Runnables for the
	 * main thread are wrapped in a {@link RunnableWrapper}.
	 *
	 * @param r
	 * @param h
	 * @param sync
	 *            whether the returned task is synchronized
	 * @return
	 */
	public static TimedTask createTask(Runnable r, Handler h, boolean sync) {
		if (isMainThread(h)) {
			r = new RunnableWrapper(r);
		}

		if (sync)
			return new SynchronizedDelayedTask(r, h);
		else
			return new DelegatingTimer(r, h);
	}

	/**
	 * Passes both values to the consumer.
	 *
	 * @param consumer
	 * @param a1
	 * @param a2
	 */
	private static void callConsumer(PairConsumer<Object, Object> consumer, Object a1, Object a2) {

		consumer.accept(a1, a2);
	}

	// Reports runnables posted to the main thread that are not SafeRunnables.
	private static void checkRunnable(Runnable r, Handler h) {
		if (isMainThread(h) && !(r instanceof SafeRunnable)) {
			ErrorLogger.logError(new RuntimeException(), ExpiringValue.decodeString(""));
		}
	}

	/**
	 * Creates a {@link #createQueue(PairConsumer, Handler, boolean) queue} and
	 * sets its timeout.
	 *
	 * @param consumer
	 * @param handler
	 * @param synced
	 * @param idle
	 *            The timeout passed to the created task.
	 * @return A {@link TimedTaskWithArgs} which takes two parameters.
	 */
	public static <T1, T2> TimedTaskWithArgs<T1, T2> createPipe(PairConsumer<T1, T2> consumer,
			Handler handler, boolean synced, int idle) {
		TimedTaskWithArgs<T1, T2> t = createQueue(consumer, handler, synced);
		t.setDelay(idle);
		return t;
	}

	/**
	 * Removes the runnable from the target handler and posts it again
	 * without delay.
	 *
	 * @param handler
	 * @param r
	 */
	public static void postNow(Handler handler, Runnable r) {
		replaceWithCallbacks(handler, r, r, 0);
	}

	/**
	 * Post a {@link SafeRunnable} to the main handler after the given delay.
	 *
	 * @param r
	 * @param millis
	 */
	public static void postDelayed(SafeRunnable r, long millis) {
		MAIN_HANDLER.postDelayed(r, millis);
	}

	/**
	 * Posts a {@link SafeRunnable} to the {@link #MAIN_HANDLER} and blocks the
	 * calling thread until the main handler has processed it.
	 *
	 * @param r
	 *            Must be a {@link SafeRunnable}.
	 */
	public static void runOnMainAndWait(SafeRunnable r) throws InterruptedException, TimeoutException {
		runAndWait(MAIN_HANDLER, r);
	}

	/**
	 * Posts the runnable to the handler, then
	 * {@link #waitUntilDone(Handler) waits} until the handler has processed
	 * it. If the current thread is the handler's thread, the runnable is
	 * posted and this method returns without waiting.
	 *
	 * @param handler
	 * @param r
	 */
	public static void runAndWait(Handler handler, Runnable r) throws InterruptedException, TimeoutException {
		postChecked(handler, r);
		waitUntilDone(handler);
	}

	/**
	 * <code>newHandlerThread</code> is a helper method intended to allow one to
	 * streamline the creation of a new background thread and the
	 * <code>Handler</code> object associated with it. The background thread
	 * will be created and started prior to returning the new
	 * <code>Handler</code>.
	 *
	 * @param name
	 *            The human-readable name of the thread being created.
	 * @return A <code>Handler</code> object for submitting runnables to the
	 *         newly created thread associated with the <code>Handler</code>
	 * @see HandlerThread
	 */
	public static Handler newHandlerThread(String name) {
		HandlerThread background = new HandlerThread(name);

		background.start();

		Handler handler = new Handler(background.getLooper());

		return handler;
	}

	public static boolean isMainThreadCurrent() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	/**
	 * Passes the value to the consumer.
	 *
	 * @param consumer
	 * @param o
	 */
	private static void callLambda(ValueConsumer<Object> consumer, Object o) {
		consumer.accept(o);
	}

	/**
	 * Remove the given {@link Runnable} from the target {@link Handler
	 * handler}'s message queue. Errors are reported to the {@link ErrorLogger}.
	 * </p>
	 * <strong>If the argument <code>r</code> is null this method will do
	 * nothing.</strong>
	 *
	 * @param handler
	 *            A {@link Handler}, not null.
	 * @param r
	 *            A {@link Runnable} to remove.
	 */
	public static void removeCallbacks(Handler handler, Runnable r) {
		if (r == null) {
			return;
		}
		try {
			handler.removeCallbacks(r);
		} catch (Throwable t) {
			ErrorLogger.logError(t, ExpiringValue.decodeString(""));
		}
	}

	/**
	 * <code>isOnThread</code> is used to determine whether or not the supplied
	 * <code>Handler</code> object executes runnables on the current thread.
	 *
	 * @param handler
	 *            The <code>Handler</code> object being tested.
	 * @return A <code>boolean</code> with the value <code>true</code> if the
	 *         supplied handled is configured to post to the current thread. Or
	 *         <code>false</code> if not.
	 *
	 * @see HandlerUtils#runAndWait(Handler, Runnable)
	 */
	public static boolean isOnThread(Handler handler) {
		return Looper.myLooper() == handler.getLooper();
	}

	// Follows the chain of waiting threads and throws if it leads back to the target or the current thread.
	private static void checkDeadlock(Thread tA, ThreadStackSnapshot thread) {
		ThreadStackSnapshot waiting = waitingThreads.get(tA);
		while (waiting != null) {
			if (waiting.secondThread == tA || waiting.secondThread == Thread.currentThread()) {

				Logger.log(ExpiringValue.decodeString(""), AnalyticsConfig.decodeString(""));
				Logger.log(ExpiringValue.decodeString(""), thread.toString());
				Logger.log(AnalyticsConfig.decodeString(""), ExpiringValue.decodeString(""));
				Logger.log(AnalyticsConfig.decodeString(""), waiting.toString());

				throw new IllegalMonitorStateException(ExpiringValue.decodeString(""));
			}

			waiting = waitingThreads.get(waiting.secondThread);
		}

	}

	/**
	 * <code>postDelayedChecked</code> {@link #checkRunnable(Runnable, Handler)
	 * checks} the runnable and posts it to the handler after the given delay.
	 * A null handler is logged and ignored.
	 *
	 * @param handler
	 * @param r
	 * @param millis
	 */
	public static void postDelayedChecked(Handler handler, Runnable r, long millis) {
		if (handler == null) {
			Logger.log(AnalyticsConfig.decodeString(""), ExpiringValue.decodeString(""));
			return;
		}

		checkRunnable(r, handler);

		handler.postDelayed(r, millis);
	}

	/**
	 * Removes {@code old} from the main handler if it is not null, then posts
	 * {@code r} to the main handler after the given delay.
	 *
	 * @param old
	 * @param r
	 * @param millis delay before {@code r} runs.
	 */
	public static void replaceDelayed(SafeRunnable old, SafeRunnable r, long millis) {
		if (old != null) {
			removeFromMain(old);
		}
		postDelayed(r, millis);
	}

	/**
	 * Waits on {@code target} for at most 500 ms on the main thread and
	 * 1000 ms on other threads, after checking for a deadlock with
	 * {@code thread}.
	 *
	 * @param target
	 *            The object to be waited upon.
	 * @param thread
	 *            The thread upon which the action described by {@code target}
	 *            should be executed.
	 * @throws TimeoutException
	 *             If the wait took longer than the timeout.
	 * @throws InterruptedException
	 *             If the current thread was interrupted while waiting.
	 */
	public static void waitOn(Object target, Thread thread) throws InterruptedException, TimeoutException {

		Logger.logFormat(ExpiringValue.decodeString(""), AnalyticsConfig.decodeString(""),
				Thread.currentThread(), thread);

		StackTraceElement[] elems = Thread.currentThread().getStackTrace();
		if (elems.length > 4) {
			elems = Arrays.copyOfRange(elems, 4, 9);
		}
		Thread tA = Thread.currentThread();
		ThreadStackSnapshot tx = new ThreadStackSnapshot(tA, thread, elems);
		checkDeadlock(thread, tx);
		waitingThreads.put(tA, tx);
		long start = System.currentTimeMillis();
		long timeout = isMainThreadCurrent() ? 500 : 1000;
		target.wait(timeout);
		waitingThreads.remove(tA);

		boolean waitTimedOut = System.currentTimeMillis() - start > timeout;

		Logger.logFormat(ExpiringValue.decodeString(""), AnalyticsConfig.decodeString(""), tA, thread,
				waitTimedOut ? ExpiringValue.decodeString("") : AnalyticsConfig.decodeString(""));

		if (waitTimedOut) {
			throw new TimeoutException();
		}

	}

	/**
	 * Runs the runnable, stores its success or error in {@code result} and
	 * notifies the waiting thread.
	 *
	 * @param result
	 * @param r
	 */
	private static void runAndNotify(ResultHolder<Boolean> result, Runnable r) {

		synchronized (result) {
			try {
				r.run();
				result.setValue(true);
			} catch (Throwable t) {
				result.setError(t);
			} finally {
				result.notify();
			}
		}
	}

	/**
	 * {@link #checkRunnable(Runnable, Handler) Checks} the runnable and posts
	 * it to the handler.
	 *
	 * @param handler
	 * @param r
	 */
	public static void postChecked(Handler handler, Runnable r) {

		checkRunnable(r, handler);

		handler.post(r);
	}

	/**
	 * Remove the given runnable from the main thread handler.
	 *
	 * @param r
	 */
	public static void removeFromMain(Runnable r) {
		removeCallbacks(MAIN_HANDLER, r);
	}

	/**
	 * Creates a {@link TimedTaskWithArgs} that turns its two arguments into a
	 * runnable for the given handler which calls {@code cb}.
	 *
	 * @param cb
	 * @param h
	 * @param sync
	 *            whether the returned task is synchronized
	 * @return
	 */
	public static <T1, T2> TimedTaskWithArgs<T1, T2> createQueue(PairConsumer<T1, T2> cb, Handler h, boolean sync) {
		new AtomicReference<>();

		Combiner<Runnable, T1, T2> f;
		if (isMainThread(h)) {
			f = (a1, a2) -> toMainRunnable((PairConsumer<Object, Object>) cb, a1, a2);
		} else {
			f = (a1, a2) -> toRunnable((PairConsumer<Object, Object>) cb, a1, a2);
		}

		if (sync) {
			return new SynchronizedQueue<>(h, f);
		} else {
			return new BiFunctionTimedTask<>(h, f);
		}
	}

	public static void postMain(SafeRunnable r) {
		postDelayed(r, 0);
	}

	public static void postMainFront(SafeRunnable r) {
		MAIN_HANDLER.postAtFrontOfQueue(r);
	}

	private static void runSupplier(ResultHolder<Object> result, ValueSupplier<Object> r) {
		synchronized (result) {
			try {
				Object o = r.get();
				result.setValue(o);
			} catch (Throwable t) {
				result.setError(t);
			} finally {
				result.notify();
			}
		}
	}

	public static void replaceAndPost(SafeRunnable r, long millis) {

		replaceDelayed(r, r, millis);
	}

	/**
	 * @param cb
	 * @param handler
	 * @param last
	 * @return
	 */
	public static <T extends Object> Waitable<T> createLatest(ValueConsumer<T> cb,
			Handler handler, boolean last) {

		new AtomicReference<>();

		Transformer<Runnable, T> converter;

		if (isMainThread(handler)) {
			converter = arg -> toRunnable2((ValueConsumer<Object>) cb, (Object) arg);
		} else {
			converter = arg -> toRunnable3((ValueConsumer<Object>) cb, (Object) arg);
		}

		if (last) {
			return new SynchronizedDelayedQueue<T>(handler, converter);
		} else {
			return new FunctionTimedTask<T>(handler, converter);
		}

	}

	/**
	 * Removes {@code review} from the handler if it is not null, then posts
	 * {@code replace} after the given delay. On the main thread both runnables
	 * are expected to be {@link SafeRunnable SafeRunnables}; otherwise an error
	 * is reported.
	 *
	 * @param handler
	 * @param review
	 *            The runnable being replaced, may be null.
	 * @param replace
	 *            The runnable which will replace the old runnable.
	 * @param millis
	 *            The delay which the replacement should use while being sent to the
	 *            target handler.
	 */
	public static void replaceWithCallbacks(Handler handler, Runnable review, Runnable replace, long millis) {

		if (isMainThread(handler) && !(review instanceof SafeRunnable && replace instanceof SafeRunnable)) {
			ErrorLogger.logError(new RuntimeException(), AnalyticsConfig.decodeString(""));
		}

		if (review != null) {
			removeCallbacks(handler, review);
		}

		handler.postDelayed(replace, millis);
	}

	public static <R> R runOnMain(ValueSupplier<R> r) throws Throwable {
		return runAndGet(HandlerUtils.MAIN_HANDLER, r);
	}

	/**
	 * Runs the action and reports any exception to the {@link ErrorLogger}.
	 *
	 * @param r
	 */
	public static void runQuietly(ThrowingAction r) {
		try {
			r.run();
		} catch (Exception e) {
			ErrorLogger.logError(e, AnalyticsConfig.decodeString(""));
		}
	}

	/**
	 * Run the given {@link ValueSupplier task} on the handler's thread and
	 * block the calling thread until its result is available. If the current
	 * thread is the handler's thread, the task runs immediately.
	 * </p>
	 * If an exception was thrown in the supplier, it is rethrown wrapped in an
	 * {@link Exception}.
	 *
	 * @param handler
	 * @param r
	 *            A {@link ValueSupplier task} that runs on the target handler's
	 *            thread to retrieve a value.
	 * @return The value retrieved by the {@link ValueSupplier} executed on the
	 *         target handler.
	 */
	public static <R> R runAndGet(Handler handler, ValueSupplier<R> r) throws Throwable {

		if (isOnThread(handler)) {
			return r.get();
		}

		Object toRet;
		ResultHolder<Object> result = new ResultHolder<Object>();
		synchronized (result) {
			handler.postAtFrontOfQueue(() -> runSupplier(result, (ValueSupplier<Object>) r));

			while (!result.isDone()) {
				waitOnHandler(result, handler);
			}

			if (result.getError() != null) {
				throw new Exception(result.getError());
			}

			toRet = result.getValue();

		}

		return (R) toRet;
	}

	private static Runnable toRunnable3(ValueConsumer<Object> cb, Object o) {
		return () -> callLambda(cb, o);
	}

	private static void signal(ValueHolder<Boolean> done) {
		synchronized (done) {
			done.setValue(true);

			done.notify();

		}
	}

	public static void replaceMain(SafeRunnable r) {
		replaceDelayed(r, r, 0);
	}

	public static void runOnMainFront(SafeRunnable r) throws Exception {
		HandlerUtils.runAtFront(MAIN_HANDLER, r);
	}

	private static void waitOnHandler(Object lock, Handler h) throws InterruptedException, TimeoutException {
		HandlerUtils.waitOn(lock, h.getLooper().getThread());
	}

}
