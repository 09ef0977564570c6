package ads.mediation;

/**
 * Declares no members, so subclasses inherit only the type.
 */
public abstract class AdBase {
}
