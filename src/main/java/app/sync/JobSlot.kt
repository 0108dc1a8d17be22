package app.sync

import kotlinx.coroutines.Job

/** One run registered with [LatestRunner]: the job that runs it and the value it was given. */
class JobSlot<T>(val job: Job, val value: T)
