/*
 * Turns layout resource ids into data binding objects for seventeen layouts, and maps in the
 * reverse directions. getDataBinder turns a layout id into a local index 1 to 17 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding class. getLayoutId goes back from
 * that tag string to the resource id through InnerLayoutIdLookup, and convertBrIdToString turns a
 * numeric binding variable id into its name through InnerBrLookup. The three tables and the switch
 * must agree: each layout needs an index, a case with the same number, and the same tag text in
 * both places.
 */
package com.tallalin.android.mediadownloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.instagramsaver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 17 matches the 17 entries. SparseIntArray.get returns 0 for a key that was
     * never put, and every stored index is 1 or more, so 0 means "not a layout of this mapper".
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    // Maps layout resource ids to the local binding index used in getDataBinder()
    static {
        // Each index here must equal the case label in getDataBinder that builds this layout; for
        // example fragment_home_post maps to 1, and case 1 builds HomeBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_post, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_story, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal_sub_eula, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_post_grid_item, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_post_list_item, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_post_recycler_header, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_recycler_photo, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_story_grid_item, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_story_list_item, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_story_recycler_header, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_language_recycler_item, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_legal_sub_licenses_item, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_post, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_story, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_onboarding_story_two, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tray_top, 17);
    }

    /**
     * Lists no further mapper: the data binding base adapters library is not part of this app.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList(1);
    }

    /**
     * Returns null for a layout id that is not in the lookup, without touching the view. For a
     * known layout, a view with no tag gives RuntimeException and a tag other than the expected
     * string gives IllegalArgumentException. Example: R.layout.view_recycler gives 16, tag
     * "layout/view_recycler_0" matches, and a ListBinding is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layoutId yields 0 here, so it skips the tag check and ends at the final
        // return null.
        int localId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localId > 0) {
            // The tag check comes before the switch, so any known layout with an untagged root
            // view fails here whatever its index.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Indices 1 to 17 each have a case, and every case either returns or throws, so no
            // case falls through to the next.
            switch (localId) {
                case 1:
                    // The match is exact string equality, so a tag such as
                    // "layout/fragment_home_post_1" or a non-String tag object is rejected with
                    // the exception below.
                    if ("layout/fragment_home_post_0".equals(tag)) {
                        return new app.ui.binding.HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home_post is invalid. Received: ", tag));
                case 2:
                    if ("layout/fragment_home_story_0".equals(tag)) {
                        return new app.ui.binding.StoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home_story is invalid. Received: ", tag));
                case 3:
                    if ("layout/fragment_legal_sub_eula_0".equals(tag)) {
                        return new app.ui.binding.EulaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_legal_sub_eula is invalid. Received: ", tag));
                case 4:
                    if ("layout/view_home_post_grid_item_0".equals(tag)) {
                        // Binding class names do not follow the layout names
                        // (view_home_post_grid_item builds ClickableFrameBinding), so the class
                        // for a layout is known only from this switch.
                        return new app.ui.binding.ClickableFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_post_grid_item is invalid. Received: ", tag));
                case 5:
                    if ("layout/view_home_post_list_item_0".equals(tag)) {
                        return new app.ui.binding.PostItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_post_list_item is invalid. Received: ", tag));
                case 6:
                    if ("layout/view_home_post_recycler_header_0".equals(tag)) {
                        return new app.ui.binding.ViewHomePostRecyclerHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_post_recycler_header is invalid. Received: ", tag));
                case 7:
                    if ("layout/view_home_recycler_photo_0".equals(tag)) {
                        return new app.ui.binding.SaveAnimBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_recycler_photo is invalid. Received: ", tag));
                case 8:
                    if ("layout/view_home_story_grid_item_0".equals(tag)) {
                        return new app.ui.binding.PostItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_story_grid_item is invalid. Received: ", tag));
                case 9:
                    if ("layout/view_home_story_list_item_0".equals(tag)) {
                        return new app.ui.binding.StoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_story_list_item is invalid. Received: ", tag));
                case 10:
                    if ("layout/view_home_story_recycler_header_0".equals(tag)) {
                        return new app.ui.binding.FilterBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_home_story_recycler_header is invalid. Received: ", tag));
                case 11:
                    if ("layout/view_language_recycler_item_0".equals(tag)) {
                        return new app.ui.binding.TranslatorItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_language_recycler_item is invalid. Received: ", tag));
                case 12:
                    if ("layout/view_legal_sub_licenses_item_0".equals(tag)) {
                        return new app.ui.binding.LicenseItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_legal_sub_licenses_item is invalid. Received: ", tag));
                case 13:
                    if ("layout/view_onboarding_post_0".equals(tag)) {
                        return new app.ui.binding.TutorialBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_onboarding_post is invalid. Received: ", tag));
                case 14:
                    if ("layout/view_onboarding_story_0".equals(tag)) {
                        return new app.ui.binding.ItemButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_onboarding_story is invalid. Received: ", tag));
                case 15:
                    if ("layout/view_onboarding_story_two_0".equals(tag)) {
                        return new app.ui.binding.CheckableItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_onboarding_story_two is invalid. Received: ", tag));
                case 16:
                    if ("layout/view_recycler_0".equals(tag)) {
                        return new app.ui.binding.ListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_recycler is invalid. Received: ", tag));
                case 17:
                    if ("layout/view_tray_top_0".equals(tag)) {
                        return new app.ui.binding.StoryItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for view_tray_top is invalid. Received: ", tag));
            }
        }
        // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    // No multi-view layouts are mapped; this only checks that the first view carries a tag
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The checks short-circuit left to right. A null or empty array, or an unknown layout,
        // returns null before views[0] is read, so views[0] is dereferenced only for a non-empty
        // array and a known layout.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Both a null tag and an unknown tag give 0. For example, "layout/view_tray_top_0" gives
     * R.layout.view_tray_top, which getDataBinder then maps to index 17.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * SparseArray.get returns null for an id outside the stored keys 0 to 21; for example, 13
     * gives "imageUrl".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The nested holder class fills sKeys in its static block the first time sKeys is touched, so
     * the table is built only when convertBrIdToString is first called.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 22 matches the entries 0 to 21, where 0 is "_all" and the rest are
         * variable names.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(22);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "position");
            sKeys.put(2, "author");
            sKeys.put(3, "changeAdapterTypeListener");
            sKeys.put(4, "contextMenuClickListener");
            sKeys.put(5, "index");
            sKeys.put(6, "deleteClickListener");
            sKeys.put(7, "element");
            sKeys.put(8, "filterClickListener");
            sKeys.put(9, "filterMenuLauncher");
            sKeys.put(10, "homeViewModel");
            sKeys.put(11, "item");
            sKeys.put(12, "licenseItem");
            sKeys.put(13, "imageUrl");
            sKeys.put(14, "listener");
            sKeys.put(15, "mediaSource");
            sKeys.put(16, "nameClickListener");
            sKeys.put(17, "repostClickListener");
            sKeys.put(18, "shareClickListener");
            sKeys.put(19, "quickSaveClickListener");
            sKeys.put(20, "viewModel");
            sKeys.put(21, "viewPagerAdapter");
        }
    }

    /**
     * The reverse of the tag checks in getDataBinder. Each key must be the exact string compared
     * there, and each value must be a resource id keyed in INTERNAL_LAYOUT_ID_LOOKUP. For example,
     * "layout/fragment_home_story_0" gives R.layout.fragment_home_story, which is index 2 and
     * builds StoryBinding.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 17 up to a table of 32, whose 0.75 load threshold of 24
         * holds all 17 entries without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/fragment_home_post_0", R.layout.fragment_home_post);
            sKeys.put("layout/fragment_home_story_0", R.layout.fragment_home_story);
            sKeys.put("layout/fragment_legal_sub_eula_0", R.layout.fragment_legal_sub_eula);
            sKeys.put("layout/view_home_post_grid_item_0", R.layout.view_home_post_grid_item);
            sKeys.put("layout/view_home_post_list_item_0", R.layout.view_home_post_list_item);
            sKeys.put("layout/view_home_post_recycler_header_0", R.layout.view_home_post_recycler_header);
            sKeys.put("layout/view_home_recycler_photo_0", R.layout.view_home_recycler_photo);
            sKeys.put("layout/view_home_story_grid_item_0", R.layout.view_home_story_grid_item);
            sKeys.put("layout/view_home_story_list_item_0", R.layout.view_home_story_list_item);
            sKeys.put("layout/view_home_story_recycler_header_0", R.layout.view_home_story_recycler_header);
            sKeys.put("layout/view_language_recycler_item_0", R.layout.view_language_recycler_item);
            sKeys.put("layout/view_legal_sub_licenses_item_0", R.layout.view_legal_sub_licenses_item);
            sKeys.put("layout/view_onboarding_post_0", R.layout.view_onboarding_post);
            sKeys.put("layout/view_onboarding_story_0", R.layout.view_onboarding_story);
            sKeys.put("layout/view_onboarding_story_two_0", R.layout.view_onboarding_story_two);
            sKeys.put("layout/view_recycler_0", R.layout.view_recycler);
            sKeys.put("layout/view_tray_top_0", R.layout.view_tray_top);
        }
    }
}
