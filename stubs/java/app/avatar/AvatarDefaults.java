/*
 * Part of the AvatarView stand-in (xyz.schwaab.avvylib.AvatarView): its defaults.
 */
package app.avatar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public abstract class AvatarDefaults {
    /**
     * Colors are parsed once at class load; both strings are #AARRGGBB hex with full alpha.
     */
    public static final int accentColor = Color.parseColor("#ffff6d00");
    public static final Bitmap.Config defaultBitmapConfig = Bitmap.Config.ARGB_8888;
    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_CROP;
    public static final int neutralColor = Color.parseColor("#ff757575");
}
