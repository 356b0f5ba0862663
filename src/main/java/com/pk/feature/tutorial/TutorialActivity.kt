/*
 * Builds tutorial pages from three parallel typed-array resources and shows them in a ViewPager
 * through TutorialPagerAdapter, with PagerIndicator tracking the pager. A page-change listener
 * switches the button label to done on the last page. next() either advances one page or, on the
 * last page, finishes with RESULT_OK. Creation also enables push, and on Android 13 and later it
 * first goes through the notification permission request.
 */
package com.pk.feature.tutorial

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife

import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.view.PagerIndicator

import java.util.ArrayList

/**
 * Shows the tutorial pages and, on Android 13 and later, asks for the notification permission.
 */
class TutorialActivity : AppCompatActivity() {

    @JvmField
    var viewPagerTutorial: ViewPager? = null

    @JvmField
    var buttonNext: PapyrusTextView? = null

    @JvmField
    var indicator: PagerIndicator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Window features must be requested before setContentView, so this order is required.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_tutorial)
        // Binding happens after setContentView so the views exist. The fields are dereferenced
        // with !! right after, so binding must have filled them.
        ButterKnife.bind(this, window.decorView)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions enable
        // push directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPostNotificationPermission()
        } else SalesForceInitializer.enablePush()

        viewPagerTutorial!!.adapter =
            TutorialPagerAdapter(supportFragmentManager, tutorialScreens)

        viewPagerTutorial!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //unimplemented
            }

            override fun onPageSelected(position: Int) {
                // The last index is count - 1, so with four pages, position 3 shows done and
                // returning to 2 restores next. ViewPager does not call this for the initial page,
                // so page 0's label comes from the layout.
                if ((position == viewPagerTutorial!!.adapter!!.count - 1)) {
                    buttonNext!!.setText(R.string.button_done)
                } else {
                    buttonNext!!.setText(R.string.button_next)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //unimplemented
            }
        })
        indicator!!.setPager(viewPagerTutorial!!)
    }


    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPostNotificationPermission() {
        val permissionName = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(
                this,
                permissionName,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // registerForActivityResult must run before the activity reaches STARTED. Calling this
            // from onCreate meets that rule, and a later call would throw.
            val requestPermissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) {
                // Push is enabled once the dialog returns, whether or not the permission was
                // granted. If it was already granted, push is enabled without a request.
                SalesForceInitializer.enablePush()
            }
            requestPermissionLauncher.launch(permissionName)
        } else {
            SalesForceInitializer.enablePush()
        }
    }

    /**
     * The list is rebuilt from resources on every read. The page count comes from tutorial_images,
     * so tutorial_headings and tutorial_texts need at least as many entries. An image entry
     * without a resource falls back to ic_menu.
     */
    val tutorialScreens: List<TutorialScreen>
        get() {
            val tutorial: MutableList<TutorialScreen> = ArrayList()

            val images = resources.obtainTypedArray(R.array.tutorial_images)
            val headings = resources.obtainTypedArray(R.array.tutorial_headings)
            val texts = resources.obtainTypedArray(R.array.tutorial_texts)


            for (i in 0 until images.length()) {
                tutorial.add(
                    TutorialScreen(
                        images.getResourceId(i, R.drawable.ic_menu),
                        headings.getString(i),
                        texts.getString(i)
                    )
                )
            }

            // TypedArrays must be recycled once read and not used afterward, which is why the list
            // is fully built first.
            images.recycle()
            headings.recycle()
            texts.recycle()


            return tutorial
        }

    fun next() {
        // With three pages, current item 2 is the last one: the activity returns RESULT_OK with an
        // empty Intent and closes. Otherwise it smooth-scrolls to the next page.
        if (viewPagerTutorial!!
                .getCurrentItem() == (viewPagerTutorial!!
                .getAdapter()!!.getCount() - 1)
        ) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            // Screen is not the last one. Scroll to next screen.
            viewPagerTutorial!!
                .setCurrentItem(viewPagerTutorial!!.getCurrentItem() + 1, true)
        }
    }
}
