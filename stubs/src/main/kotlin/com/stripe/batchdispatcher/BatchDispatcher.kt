// Stand-in for the batch dispatcher's pipeline types (outside telemetry pipeline); nothing is batched or sent.
package com.stripe.batchdispatcher

/** Which app's log database a repository works on. */
enum class BatchDispatcherDbSurface { AOD }

/** Sends what its collector gathered through its dispatcher on the scheduler's beat. */
class BatchDispatcher<T>

/** Gathers log records of one kind. */
class Collector<T>

/** Uploads a batch of log records of one kind. */
class Dispatcher<T>

/** The feature flags the SQLite pipeline reads. */
class SqliteFeatureFlagRepository

/** Builds the feature flag repository. */
fun interface SqliteFeatureFlagRepositoryFactory {
    fun create(): SqliteFeatureFlagRepository
}
