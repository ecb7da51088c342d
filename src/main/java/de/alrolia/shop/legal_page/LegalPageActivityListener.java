/*
 * Context-available callback that runs injection for a BaseLegalPageActivity through
 * LegalPageEntryPoint.
 */
package de.alrolia.shop.legal_page;

public final class LegalPageActivityListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BaseLegalPageActivity activity;

    public LegalPageActivityListener(BaseLegalPageActivity activity) {
        this.activity = activity;
    }

    // Injects the activity's dependencies on the first call only.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The activity's flag is set before injecting. The cast needs this activity to be a
        // LegalPageActivity; any other subclass throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((LegalPageEntryPoint) activity.generatedComponent()).injectLegalPageActivity((LegalPageActivity) activity);
        }
    }
}
