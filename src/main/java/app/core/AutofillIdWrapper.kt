package app.core

import android.view.View
import android.view.autofill.AutofillId
import androidx.core.view.autofill.AutofillIdCompat

/** An autofill id as androidx.core's AutofillIdCompat (the compat's constructor is private). */
class AutofillIdWrapper(autofillId: AutofillId) {
    @JvmField
    val compat: AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(autofillId)
}

/** The platform autofill calls (API 26+). */
object AutofillApi {
    /** View.getAutofillId(). */
    @JvmStatic
    fun autofillIdOf(view: View): AutofillId = view.autofillId
}
