/*
 * Robolectric tests of ConsentDialogFactory. The dialog it creates is a bottom sheet that holds
 * the cas_consent view, has behavior state 3 and cannot be dragged. It stays open on back press
 * and closes on dismiss. The controller it creates keeps the activity as its context.
 */
package app.consent

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.traclou.project7.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ConsentDialogFactoryTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsTheExpandedConsentSheetThatOnlyCodeDismisses() {
        val dialog = ConsentDialogFactory.createConsentDialog(activity)
        dialog.show()
        // Idling the main looper runs queued work, so the state is read after the show has taken
        // effect; the same is done after back and after dismiss.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById(R.id.cas_consent))

        val behavior = (dialog as BottomSheetDialog).behavior
        assertEquals(3, behavior.state)
        assertFalse(behavior.isDraggable)

        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun createsAControllerForTheContext() {
        val controller = ConsentDialogFactory.createConsentController(activity)
        assertSame(activity, (controller as ConsentControllerImpl).context)
    }
}
