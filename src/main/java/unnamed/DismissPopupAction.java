/*
 * Wraps a no-argument Kotlin function whose behavior is fixed by the kind given at construction.
 * The seven shared instances cover kinds 0 to 6, and invoke switches on that kind each time it
 * runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument action chosen by kind. Kinds 0 and 2 to 6 return Unit and do nothing else. Kind 1
 * always throws.
 */
public final class DismissPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DismissPopupAction NO_OP = new DismissPopupAction(0);
    public static final DismissPopupAction UNINITIALIZED_DISMISS = new DismissPopupAction(1);
    public static final DismissPopupAction NO_OP_SECOND = new DismissPopupAction(2);
    public static final DismissPopupAction NO_OP_THIRD = new DismissPopupAction(3);
    public static final DismissPopupAction NO_OP_FOURTH = new DismissPopupAction(4);
    public static final DismissPopupAction NO_OP_FIFTH = new DismissPopupAction(5);
    public static final DismissPopupAction NO_OP_SIXTH = new DismissPopupAction(6);
    public final int kind;

    public DismissPopupAction(int kind) {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
    }

    @Override // Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                throw new IllegalStateException("Dismiss popup action has not been initialized. Make sure that you invoke dismissPopup function only after the popup has been shown.");
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return unit;
            default:
                // Kinds outside 0 to 6 end here, and throw null raises a NullPointerException.
                throw null;
        }
    }
}
