/*
 * Part of the AvatarView stand-in (xyz.schwaab.avvylib.AvatarView): its attribute ids (the
 * library's R.styleable.AvatarView). Attrs built here get other ids, so these resolve nothing
 * and the defaults apply.
 */
package app.avatar;

/**
 * Ids stay ascending; values read with this array are indexed by position in it.
 */
public abstract class AvatarAttributes {
    // Styleable attribute ids read by the avatar view
    public static final int[] attributeIds = {2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652,
            2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661};
}
