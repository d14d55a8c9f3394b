package app.display;

import com.lorvinix.lorvinix.model.domain.AuditionStatus;

/**
 * The branch table of the audition row's title colour: for each {@link AuditionStatus} ordinal,
 * 1 when the audition is still open (its title is highlighted), 0 for every later status.
 */
public final class AuditionStatusSwitchMap {
    public static final int[] $SwitchMap$com$lorvinix$lorvinix$model$domain$AuditionStatus =
            new int[AuditionStatus.values().length];

    static {
        $SwitchMap$com$lorvinix$lorvinix$model$domain$AuditionStatus[AuditionStatus.AUDITIONING.ordinal()] = 1;
    }

    private AuditionStatusSwitchMap() {
    }
}
