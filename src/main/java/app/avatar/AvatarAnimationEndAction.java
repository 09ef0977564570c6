package app.avatar;

import android.animation.Animator;

import t0.r;
import t0.x.c.l;

import xyz.schwaab.avvylib.AvatarView;

/**
 * One-argument callback (super(1)) that receives an Animator and changes only the avatar view
 * passed to its constructor.
 */
public final class AvatarAnimationEndAction extends l implements t0.x.b.b<Animator, r> {
  public final AvatarView avatarView;

  @Override
  public Object j(Object obj) {
    Animator animator = (Animator) obj;
    AvatarView avatarView2 = this.avatarView;
    // Resets the view's animation value once, then clears the flag
    if (avatarView2.V) {
      avatarView2.O = 0.0f;
      avatarView2.V = false;
    }
    return r.a;
  }

  public AvatarAnimationEndAction(AvatarView avatarView2) {
    super(1);
    this.avatarView = avatarView2;
  }
}
