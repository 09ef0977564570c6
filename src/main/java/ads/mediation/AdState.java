package ads.mediation;

/**
 * Declaration order fixes ordinal values; reordering changes any ordinal-based comparison.
 */
public enum AdState {
    NO_INIT,
    INIT_IN_PROGRESS,
    NOT_LOADED,
    LOAD_IN_PROGRESS,
    LOADED,
    SHOW_IN_PROGRESS,
    ENDED
}
