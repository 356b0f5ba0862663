package com.pk.initializers

/**
 * Runs its observers once, and only once, after activate has been called and every awaited task
 * has reported that it is done.
 */
class WaitLatch() {

    private val LOCK = Any()

    private var notified = false

    private val observers = ArrayList<() -> Unit>()
    private val taskStates = ArrayList<Task>()
    private var queueing = true

    /**
     * For keeping track of which tasks need to be completed before
     * notify gets called.
     */
    inner class Task {

        var ready: Boolean = false
            set(value) {
                field = value
                // Each completion checks the latch again, so whichever task finishes last fires
                // the observers.
                notifyIfReady()
            }

    }

    /**
     * Specifies a [task] which needs to be completed before tasks can start being called.
     * This should always be called before a call to activate is made.
     */
    @Synchronized
    fun await(task: (() -> Unit) -> Unit) {

        // The index is taken before the add, so each callback flips its own Task even if tasks
        // finish out of order.
        val index = taskStates.size
        taskStates.add(Task())

        /**
         * Execute our method by providing it with a callback
         * which allows the method to notify when it's task has been completed.
         */
        task(
            AwaitTask(
                index
            )
        )

    }

    /**
     * Allow others to observe if the stored latches have all unlocked successfully.
     */
    fun observe(observer: () -> Unit) {
        synchronized(LOCK) {
            // A late observer runs at once if the latch has already opened, so it never waits for
            // a notification that has already happened.
            if (ready) observer.invoke()
            else observers.add(observer)
        }
    }

    /**
     * Function which is called for every latch to notify the WaitLatch when a task has finished.
     */
    private inner class AwaitTask(private val index: Int): () -> Unit {
        override operator fun invoke() {
            taskStates[index].ready = true
        }
    }

    /**
     * Marks that no more tasks will be queued.
     *
     * If all tasks have already completed, observers are notified right away;
     * otherwise they are notified once the last task finishes.
     */
    fun activate() {
        queueing = false
        // Checking here covers the case where every task finished before activate was called. With
        // no tasks at all, this call notifies right away.
        notifyIfReady()
    }

    private val ready: Boolean
        get() = !queueing && taskStates.all { it.ready }

    private fun notifyIfReady() {

        synchronized(LOCK) {
            if (!ready || queueing || notified) {
                return
            }

            // This is set before the observers run, so the latch opens only once even if the check
            // happens again.
            notified = true
            observers.forEach { it() }

        }

    }

}
