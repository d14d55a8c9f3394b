package app.clap.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lorvinix.lorvinix.model.domain.ClapAcknowledge;
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire;

/**
 * Helpers for the class-typed {@code getParcelableExtra} / {@code getParcelable} getters.
 */
public final class ParcelableExtras {

    /**
     * Returns the {@link ClapAcknowledge} stored under "CLAP_ACKNOWLEDGE", or null.
     */
    public static Object getClapAcknowledge(Intent intent) {
        // The class-typed overload exists only from API level 33. The intent itself must be
        // non-null.
        return intent.getParcelableExtra("CLAP_ACKNOWLEDGE", ClapAcknowledge.class);
    }

    /**
     * Returns the {@link LordeRioQuestionnaire} stored under "QUESTIONNAIRE", or null.
     */
    public static Object getLordeRioQuestionnaire(Bundle bundle) {
        // The class-typed overload exists only from API level 33. The bundle must be non-null.
        return bundle.getParcelable("QUESTIONNAIRE", LordeRioQuestionnaire.class);
    }
}
