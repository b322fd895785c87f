/*
 * Builds the consent UI: a bottom sheet dialog whose setup runs entirely through reflective calls
 * on BottomSheetDialog and its behavior, plus a factory for a new ConsentController.
 */
package app.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.traclou.project7.R

object ConsentDialogFactory {

    // Builds and configures the consent bottom sheet through reflection
    @JvmStatic
    fun createConsentDialog(activity: Activity): Dialog {
        val dialog = BottomSheetDialog::class.java.getConstructor(Context::class.java).newInstance(activity) as Dialog
        // With cancel turned off, back presses and outside touches do not close the sheet.
        BottomSheetDialog::class.java.getMethod("setCancelable", Boolean::class.javaPrimitiveType).invoke(dialog, false)
        BottomSheetDialog::class.java.getMethod("setDismissWithAnimation", Boolean::class.javaPrimitiveType).invoke(dialog, true)
        BottomSheetDialog::class.java.getMethod("setContentView", Int::class.javaPrimitiveType).invoke(dialog, R.layout.cas_consent_layout)
        val behavior = BottomSheetDialog::class.java.getMethod("getBehavior").invoke(dialog)
        val behaviorClass = behavior.javaClass
        // Paired with setCancelable(false), this leaves the user no swipe-down exit, so only code
        // can dismiss the sheet.
        behaviorClass.getMethod("setDraggable", Boolean::class.javaPrimitiveType).invoke(behavior, false)
        // Opens fully expanded rather than at peek height.
        behaviorClass.getMethod("setState", Int::class.javaPrimitiveType).invoke(behavior, BottomSheetBehavior.STATE_EXPANDED)
        return dialog
    }

    @JvmStatic
    fun createConsentController(context: Context): ConsentController {
        // Each call builds a separate instance.
        return ConsentControllerImpl(context)
    }
}
