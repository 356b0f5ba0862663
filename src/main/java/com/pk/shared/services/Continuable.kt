package com.pk.shared.services

/**
 * The Continuable interface provides basic functionality for continuing from the current
 * instance to the next operation.
 */
interface Continuable {

    /**
     * Sets whether the instance is ready to continue.
     *
     * @param ready True if ready to continue, false otherwise.
     */
    fun setReadyToContinue(ready: Boolean)

    /**
     * Continues from the current instance to the next operation.
     */
    fun doContinue()

    //region DEFAULT implementation
    class DEFAULT: Continuable {
        // No-op implementation for hosts that have no next step to enable or advance.
        override fun setReadyToContinue(ready: Boolean) {
            // do nothing
        }

        override fun doContinue() {
            // do nothing
        }
    }
    //endregion
}
