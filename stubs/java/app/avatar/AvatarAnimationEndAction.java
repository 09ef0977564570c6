/* Part of the AvatarView stand-in (xyz.schwaab.avvylib.AvatarView): its animation end action. */
package app.avatar;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xyz.schwaab.avvylib.AvatarView;

/**
 * One-argument callback (super(1)) that receives an Animator and changes only the avatar view
 * passed to its constructor.
 */
public final class AvatarAnimationEndAction extends Lambda<Unit> implements Function1<Animator, Unit> {
  public final AvatarView avatarView;

  @Override
  public Unit invoke(Animator animator) {
    // Resets the view's animation value once, then clears the flag
    if (avatarView.isReversedAnimating) {
      avatarView.animationLoopDegrees = 0.0f;
      avatarView.isReversedAnimating = false;
    }
    return Unit.INSTANCE;
  }

  public AvatarAnimationEndAction(AvatarView avatarView) {
    super(1);
    this.avatarView = avatarView;
  }
}
