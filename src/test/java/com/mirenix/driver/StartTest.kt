/*
 * Checks how the app opens: the splash hands over to Landing exactly once even if it is paused and
 * resumed inside its delay. Landing shows the carousel or sign-in depending on the signed-in-once
 * preference, and every binding in the app's Kodein container resolves.
 */
package com.mirenix.driver

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.mirenix.driver.ui.activity.LandingActivity
import com.mirenix.driver.ui.activity.SplashActivity
import com.mirenix.driver.ui.fragment.LandingFragment
import com.mirenix.driver.ui.fragment.SignInFragment
import com.mirenix.driver.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.TypeToken
import org.kodein.di.direct
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLeadsToTheLandingCarouselWhenNobodyHasSignedIn() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // left and come back to within the three seconds: the splash still leads on once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, next.component!!.className)
        // Exactly one activity was started.
        assertNull(shadowOf(splash).nextStartedActivity)
        val landing = Robolectric.buildActivity(LandingActivity::class.java, next).setup().get()
        val carousel = landing.supportFragmentManager.findFragmentByTag(LandingFragment.TAG)!!
        // The carousel's pager has three pages.
        assertEquals(3, carousel.view!!.findViewById<ViewPager>(R.id.landing_view_pager)!!.adapter!!.count)
    }

    @Test
    fun landingShowsSignInOnceSomeoneHasSignedIn() {
        // The preference must be set before Landing is built, because Landing picks its fragment
        // when it is created.
        PreferenceUtils.setBoolean(PreferenceUtils.USER_SIGNED_IN_ONCE, true, RuntimeEnvironment.getApplication())
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertNotNull(landing.supportFragmentManager.findFragmentByTag(SignInFragment.TAG))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun everyBoundServiceAndViewModelResolves() {
        // the first activity imports the view models into the app's container
        Robolectric.buildActivity(SplashActivity::class.java).create()
        val kodein = (RuntimeEnvironment.getApplication() as App).kodein
        // Every binding key in the container tree, each resolved below with its own tag.
        val keys = kodein.container.tree.bindings.keys
        keys.forEach { assertNotNull(it.type.simpleDispString(), kodein.direct.Instance(it.type as TypeToken<Any>, it.tag)) }
        // Guards against an almost empty container passing the loop trivially.
        assertEquals(true, keys.size > 40)
    }
}
