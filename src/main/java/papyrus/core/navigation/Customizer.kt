/*
 * Declares a single no-argument hook that Navigator invokes before starting each target.
 */
package papyrus.core.navigation

interface Customizer {
    fun customize()
}
