/*
 * Static helpers for two platform APIs. The map methods register a toolbar's inspectable
 * attributes with a view inspector PropertyMapper; each returns the integer id that later
 * PropertyReader calls need. The remaining methods create a WindowInsets.Builder or set one inset
 * type on it.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import cn.juhua.android.R;

public abstract class ToolbarInsetsMapper {
    /**
     * mapInt registers int-valued attributes such as the title margins. The name string is what
     * the inspector shows, and the R.attr id ties it to the attribute.
     */
    public static int mapTitleMarginTop(PropertyMapper mapper) { return mapper.mapInt("titleMarginTop", R.attr.titleMarginTop); }

    public static int mapTitleMarginStart(PropertyMapper mapper) { return mapper.mapInt("titleMarginStart", R.attr.titleMarginStart); }

    /**
     * mapObject covers attributes held as objects, such as drawables, text and the menu.
     */
    public static int mapLogo(PropertyMapper mapper) { return mapper.mapObject("logo", R.attr.logo); }

    public static int mapLogoDescription(PropertyMapper mapper) {  return mapper.mapObject("logoDescription", R.attr.logoDescription); }

    public static int mapCollapseContentDescription(PropertyMapper mapper) { return mapper.mapObject("collapseContentDescription", R.attr.collapseContentDescription); }

    public static int mapNavigationContentDescription(PropertyMapper mapper) { return mapper.mapObject("navigationContentDescription", R.attr.navigationContentDescription); }

    public static int mapNavigationIcon(PropertyMapper mapper) { return mapper.mapObject("navigationIcon", R.attr.navigationIcon); }

    public static int mapSubtitle(PropertyMapper mapper) { return mapper.mapObject("subtitle", R.attr.subtitle); }

    public static int mapTitle(PropertyMapper mapper) { return mapper.mapObject("title", R.attr.title); }

    public static int mapTitleMarginBottom(PropertyMapper mapper) { return mapper.mapInt("titleMarginBottom", R.attr.titleMarginBottom); }

    public static int mapTitleMarginEnd(PropertyMapper mapper) { return mapper.mapInt("titleMarginEnd", R.attr.titleMarginEnd); }

    /**
     * Content insets are plain pixel ints, so they use mapInt like the margins.
     */
    public static int mapContentInsetEnd(PropertyMapper mapper) { return mapper.mapInt("contentInsetEnd", R.attr.contentInsetEnd); }

    public static int mapContentInsetEndWithActions(PropertyMapper mapper) { return mapper.mapInt("contentInsetEndWithActions", R.attr.contentInsetEndWithActions); }

    public static int mapContentInsetLeft(PropertyMapper mapper) { return mapper.mapInt("contentInsetLeft", R.attr.contentInsetLeft); }

    public static int mapContentInsetRight(PropertyMapper mapper) { return mapper.mapInt("contentInsetRight", R.attr.contentInsetRight); }

    public static int mapContentInsetStart(PropertyMapper mapper) { return mapper.mapInt("contentInsetStart", R.attr.contentInsetStart); }

    public static int mapContentInsetStartWithNavigation(PropertyMapper mapper) { return mapper.mapInt("contentInsetStartWithNavigation", R.attr.contentInsetStartWithNavigation); }

    public static int mapCollapseIcon(PropertyMapper mapper) { return mapper.mapObject("collapseIcon", R.attr.collapseIcon); }

    /**
     * popupTheme uses mapResourceId, so the inspector treats it as a resource reference rather
     * than as a number.
     */
    public static int mapPopupTheme(PropertyMapper mapper) { return mapper.mapResourceId("popupTheme", R.attr.popupTheme); }

    public static int mapMenu(PropertyMapper mapper) { return mapper.mapObject("menu", R.attr.menu); }

    /**
     * A builder starts empty or from an existing WindowInsets' values; callers still call build()
     * after the setters.
     */
    public static WindowInsets.Builder newInsetsBuilder() { return new WindowInsets.Builder(); }

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets insets) { return new WindowInsets.Builder(insets); }

    /**
     * Each setter changes one inset type on the builder and leaves the others as they were.
     */
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) { builder.setStableInsets(insets); }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) { builder.setSystemWindowInsets(insets); }

    /**
     * Mandatory system gesture insets are the areas the app cannot exclude from system gestures;
     * tappable element insets cover tappable system UI.
     */
    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) { builder.setMandatorySystemGestureInsets(insets); }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) { builder.setSystemGestureInsets(insets); }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) { builder.setTappableElementInsets(insets); }
}
