/*
 * Checks that the web-view layout inflates through its generated binding under the app theme and
 * that the webview and progress views are present. @Config swaps in a plain Application, so the
 * app's own startup code does not run.
 */
package com.pk

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.pk.databinding.ActivityWebviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun webViewLayoutBindsItsViews() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.setTheme(R.style.AppTheme)
        val binding = ActivityWebviewBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.webview, binding.webview.id)
        assertNotNull(binding.root.findViewById(R.id.progress))
    }
}
