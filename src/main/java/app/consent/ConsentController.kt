package app.consent

import android.content.Context

/** Controls the user's consent; ConsentDialogFactory hands one out for a context. */
interface ConsentController

class ConsentControllerImpl(val context: Context) : ConsentController
