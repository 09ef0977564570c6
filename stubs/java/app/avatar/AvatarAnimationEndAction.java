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
    AvatarView avatarView2 = this.avatarView;
    // Resets the view's animation value once, then clears the flag
    if (avatarView2.isReversedAnimating) {
      avatarView2.animationLoopDegrees = 0.0f;
      avatarView2.isReversedAnimating = false;
    }
    return Unit.INSTANCE;
  }

  public AvatarAnimationEndAction(AvatarView avatarView2) {
    super(1);
    this.avatarView = avatarView2;
  }
}
