/*
 * Gets the Firebase Installations ID for a FirebaseApp by blocking the calling thread until the
 * asynchronous task succeeds, fails, is canceled or ten seconds pass. getFirebaseId logs any
 * failure to the crash logger and rethrows it. BlockingIdFetcher turns the Task callbacks into a
 * CountDownLatch wait and passes the outcome back through its result and error fields.
 */
package com.zennetec.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

import logging.CrashLogger

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class FirebaseIdHelper(private val firebaseApp: FirebaseApp) {

	companion object

	fun getFirebaseId(): String {
		try {
			return FirebaseInstallations.getInstance(firebaseApp).id.run {
				BlockingIdFetcher(this, 10, TimeUnit.SECONDS).awaitResult()
			}
		} catch (e: Exception) {
			CrashLogger.logError(e, "Unable to continue without Firebase ID")
			throw e
		}
	}

	class BlockingIdFetcher(private val firebaseIdTask: Task<String>, private val awaitTimeout: Long, private val awaitTimeoutUnit: TimeUnit) {

		private companion object {
			/**
			 * All fetchers share one thread that runs the listeners, so the callbacks never need
			 * the thread that is blocked in awaitResult.
			 */
			val sharedExecutor: Executor = Executors.newSingleThreadExecutor()
		}

		private val executor: Executor = sharedExecutor
		private var result: String? = null
		private var error: FirebaseIdTaskException? = null

		@Throws(FirebaseIdTaskException::class)
		fun awaitResult(): String {
			// A task that has already succeeded returns at once, with no listeners and no wait.
			if (firebaseIdTask.isComplete && firebaseIdTask.isSuccessful) {
				return firebaseIdTask.result
			}

			val countDownLatch = CountDownLatch(1)

			firebaseIdTask
				.addOnSuccessListener(executor) { instanceId ->
					result = instanceId
					countDownLatch.countDown()
				}
				.addOnCanceledListener(executor) {
					error = FirebaseIdTaskException("Firebase Id task canceled")
					countDownLatch.countDown()
				}
				.addOnFailureListener(executor) { e ->
					error = FirebaseIdTaskException("Firebase Id task failed", e)
					countDownLatch.countDown()
				}

			try {
				// await returns false if the timeout passes first. The countDown in each listener
				// also makes its field write visible here.
				if (!countDownLatch.await(awaitTimeout, awaitTimeoutUnit)) {
					throw FirebaseIdTaskException("Firebase id task timed out")
				}
			} catch (e: InterruptedException) {
				throw FirebaseIdTaskException("Firebase blocking task interrupted", e)
			}

			error?.let { throw it }

			result?.run {
				return this
			}

			// Shouldn't happen, since the latch is only counted down once the result or an error is set
			throw FirebaseIdTaskException("Firebase blocking task null - shouldn't happen")
		}
	}

	class FirebaseIdTaskException(override val message: String, cause: Throwable? = null) : RuntimeException(message, cause)

}
