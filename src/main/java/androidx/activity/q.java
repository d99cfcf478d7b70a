/*
 * Static helpers for constraint chains and for binary I/O, plus one shared instance o that answers
 * two interface callbacks. The largest routine, d, walks each chain of a container in one
 * orientation. On its first pass over a chain it caches what it learns on the chain object, and on
 * every pass it hands each member's start, end, weight and alignment terms to the solver system.
 * Stream helpers read exact byte counts, decode and encode little-endian integers, and inflate or
 * deflate zlib data; p pairs with s and q with t. The remaining methods append values, format
 * object identities, close resources after a prior failure, rethrow fatal errors, compare values,
 * and fill editor hints.
 */
package androidx.activity;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.d2_2;

import b9.l_2;

import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.b30;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.us1;
import com.google.android.gms.internal.ads.zh0;
import com.google.android.gms.internal.measurement.ta;

import f4.t0_2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import l5.ConfigHolder;
import l5.ResultHandler;

/**
 * The class declares no instance fields and its two overrides, a_6 and b, touch no instance state,
 * so the single shared instance o is enough.
 */
public class q implements com.bumptech.glide.manager.g_2, ResultHandler {

    /**
     * Mutable static slot that nothing in this class assigns; a reader sees null until some other
     * code sets it.
     */
    public static b5.a_2 n;
    /**
     * Shared instance used wherever this class is needed as an object rather than for its static
     * helpers.
     */
    public static final q o = new q();

    /**
     * Ordered attribute id arrays follow. A TypedArray obtained with one of them is indexed by
     * position, so inserting, removing or reordering an entry shifts the index of every later
     * entry.
     */
    public static final int[] p = {photo.widget.widgetsmith.homescreen.widget.R.attr.layout_scrollEffect,
            photo.widget.widgetsmith.homescreen.widget.R.attr.layout_scrollFlags,
            photo.widget.widgetsmith.homescreen.widget.R.attr.layout_scrollInterpolator};
    /**
     * q_2 and O share only their first five entries, so indices 0 to 4 mean the same attribute in
     * both and later indices differ.
     */
    public static final int[] q_2 = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_draggable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_expandedOffset,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_fitToContents,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_halfExpandedRatio,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_hideable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_peekHeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_saveFlags,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_significantVelocityThreshold,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_skipCollapsed,
            photo.widget.widgetsmith.homescreen.widget.R.attr.gestureInsetBottomIgnored,
            photo.widget.widgetsmith.homescreen.widget.R.attr.marginLeftSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.marginRightSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.marginTopSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.paddingBottomSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.paddingLeftSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.paddingRightSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.paddingTopSystemWindowInsets,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shouldRemoveExpandedCorners};
    public static final int[] r = {android.R.attr.minWidth, android.R.attr.minHeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardBackgroundColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardCornerRadius,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardElevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardMaxElevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardPreventCornerOverlap,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardUseCompatPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.contentPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.contentPaddingBottom,
            photo.widget.widgetsmith.homescreen.widget.R.attr.contentPaddingLeft,
            photo.widget.widgetsmith.homescreen.widget.R.attr.contentPaddingRight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.contentPaddingTop};
    /**
     * In every array here that holds platform ids, those ids come first and the app's own
     * attributes follow.
     */
    public static final int[] s = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIcon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconVisible,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipBackgroundColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipCornerRadius,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipEndPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipIcon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipIconEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipIconSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipIconVisible,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipMinHeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipMinTouchTargetSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipStartPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipStrokeColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipStrokeWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.chipSurfaceColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIcon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconEndPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconStartPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.closeIconVisible,
            photo.widget.widgetsmith.homescreen.widget.R.attr.ensureMinTouchTargetSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hideMotionSpec,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconEndPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconStartPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.rippleColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.showMotionSpec,
            photo.widget.widgetsmith.homescreen.widget.R.attr.textEndPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.textStartPadding};
    public static final int[] t = {photo.widget.widgetsmith.homescreen.widget.R.attr.clockFaceBackgroundColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.clockNumberTextColor};
    public static final int[] u = {photo.widget.widgetsmith.homescreen.widget.R.attr.clockHandColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.materialCircleRadius,
            photo.widget.widgetsmith.homescreen.widget.R.attr.selectorSize};
    public static final int[] v = {photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_autoHide,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_autoShrink};
    public static final int[] w = {android.R.attr.enabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.borderWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.elevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.ensureMinTouchTargetSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.fabCustomSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.fabSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hideMotionSpec,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hoveredFocusedTranslationZ,
            photo.widget.widgetsmith.homescreen.widget.R.attr.maxImageSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.pressedTranslationZ,
            photo.widget.widgetsmith.homescreen.widget.R.attr.rippleColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.showMotionSpec,
            photo.widget.widgetsmith.homescreen.widget.R.attr.useCompatPadding};
    public static final int[] x = {photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_autoHide};
    public static final int[] y = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            photo.widget.widgetsmith.homescreen.widget.R.attr.foregroundInsidePadding};
    public static final int[] z = {android.R.attr.inputType, android.R.attr.popupElevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.simpleItemLayout,
            photo.widget.widgetsmith.homescreen.widget.R.attr.simpleItemSelectedColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.simpleItemSelectedRippleColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.simpleItems};
    public static final int[] A = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerRadius,
            photo.widget.widgetsmith.homescreen.widget.R.attr.elevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.icon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconGravity,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconPadding,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.iconTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.rippleColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.strokeColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.strokeWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.toggleCheckedStateOnClick};
    public static final int[] B = {android.R.attr.enabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedButton,
            photo.widget.widgetsmith.homescreen.widget.R.attr.selectionRequired,
            photo.widget.widgetsmith.homescreen.widget.R.attr.singleSelection};
    public static final int[] C = {android.R.attr.windowFullscreen,
            photo.widget.widgetsmith.homescreen.widget.R.attr.dayInvalidStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.daySelectedStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.dayStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.dayTodayStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.nestedScrollable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.rangeFillColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.yearSelectedStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.yearStyle,
            photo.widget.widgetsmith.homescreen.widget.R.attr.yearTodayStyle};
    public static final int[] D = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, photo.widget.widgetsmith.homescreen.widget.R.attr.itemFillColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.itemShapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.itemShapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.itemStrokeColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.itemStrokeWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.itemTextColor};
    public static final int[] E = {android.R.attr.checkable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cardForegroundColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIcon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconGravity,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconMargin,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.rippleColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.state_dragged,
            photo.widget.widgetsmith.homescreen.widget.R.attr.strokeColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.strokeWidth};
    public static final int[] F = {android.R.attr.button,
            photo.widget.widgetsmith.homescreen.widget.R.attr.buttonCompat,
            photo.widget.widgetsmith.homescreen.widget.R.attr.buttonIcon,
            photo.widget.widgetsmith.homescreen.widget.R.attr.buttonIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.buttonIconTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.buttonTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.centerIfNoTextEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.checkedState,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorAccessibilityLabel,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorShown,
            photo.widget.widgetsmith.homescreen.widget.R.attr.useMaterialThemeColors};
    public static final int[] G = {photo.widget.widgetsmith.homescreen.widget.R.attr.buttonTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.useMaterialThemeColors};
    public static final int[] H = {photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay};
    public static final int[] I = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.lineHeight};
    public static final int[] J = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.lineHeight};
    public static final int[] K = {photo.widget.widgetsmith.homescreen.widget.R.attr.logoAdjustViewBounds,
            photo.widget.widgetsmith.homescreen.widget.R.attr.logoScaleType,
            photo.widget.widgetsmith.homescreen.widget.R.attr.navigationIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.subtitleCentered,
            photo.widget.widgetsmith.homescreen.widget.R.attr.titleCentered};
    public static final int[] L = {photo.widget.widgetsmith.homescreen.widget.R.attr.materialCircleRadius};
    public static final int[] M = {photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_overlapTop};
    public static final int[] N = {photo.widget.widgetsmith.homescreen.widget.R.attr.cornerFamily,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerFamilyBottomLeft,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerFamilyBottomRight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerFamilyTopLeft,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerFamilyTopRight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerSizeBottomLeft,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerSizeBottomRight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerSizeTopLeft,
            photo.widget.widgetsmith.homescreen.widget.R.attr.cornerSizeTopRight};
    public static final int[] O = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.behavior_draggable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.coplanarSiblingViewId,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay};
    public static final int[] P = {android.R.attr.maxWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.actionTextColorAlpha,
            photo.widget.widgetsmith.homescreen.widget.R.attr.animationMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundOverlayColorAlpha,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.backgroundTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.elevation,
            photo.widget.widgetsmith.homescreen.widget.R.attr.maxActionInlineWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay};
    public static final int[] Q = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            photo.widget.widgetsmith.homescreen.widget.R.attr.fontFamily,
            photo.widget.widgetsmith.homescreen.widget.R.attr.fontVariationSettings,
            photo.widget.widgetsmith.homescreen.widget.R.attr.textAllCaps,
            photo.widget.widgetsmith.homescreen.widget.R.attr.textLocale};
    public static final int[] R = {photo.widget.widgetsmith.homescreen.widget.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] S = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxBackgroundColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxBackgroundMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxCollapsedPaddingTop,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxCornerRadiusBottomEnd,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxCornerRadiusBottomStart,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxCornerRadiusTopEnd,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxCornerRadiusTopStart,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxStrokeColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxStrokeErrorColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxStrokeWidth,
            photo.widget.widgetsmith.homescreen.widget.R.attr.boxStrokeWidthFocused,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterMaxLength,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterOverflowTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterOverflowTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.counterTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconCheckable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconContentDescription,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconDrawable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconMinSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconScaleType,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.endIconTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorAccessibilityLiveRegion,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorContentDescription,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorIconDrawable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorIconTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.errorTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.expandedHintEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.helperText,
            photo.widget.widgetsmith.homescreen.widget.R.attr.helperTextEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.helperTextTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.helperTextTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hintAnimationEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hintEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hintTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.hintTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.passwordToggleContentDescription,
            photo.widget.widgetsmith.homescreen.widget.R.attr.passwordToggleDrawable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.passwordToggleEnabled,
            photo.widget.widgetsmith.homescreen.widget.R.attr.passwordToggleTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.passwordToggleTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.placeholderText,
            photo.widget.widgetsmith.homescreen.widget.R.attr.placeholderTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.placeholderTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.prefixText,
            photo.widget.widgetsmith.homescreen.widget.R.attr.prefixTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.prefixTextColor,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.shapeAppearanceOverlay,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconCheckable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconContentDescription,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconDrawable,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconMinSize,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconScaleType,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconTint,
            photo.widget.widgetsmith.homescreen.widget.R.attr.startIconTintMode,
            photo.widget.widgetsmith.homescreen.widget.R.attr.suffixText,
            photo.widget.widgetsmith.homescreen.widget.R.attr.suffixTextAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.suffixTextColor};
    public static final int[] T = {android.R.attr.textAppearance,
            photo.widget.widgetsmith.homescreen.widget.R.attr.enforceMaterialTheme,
            photo.widget.widgetsmith.homescreen.widget.R.attr.enforceTextAppearance};

    // Adds the solver equations for every chain of the container in the given orientation.
    public static void d(w.e_2 container, u.d_2 system, ArrayList list, int orientation) {
        int chainType;
        int chainCount;
        w.b_2[] chain;
        // Orientation 0 reads B0 and E0 and uses anchor slot 0 as the start and 1 as the end. Any
        // other value reads C0 and D0 and uses slots 2 and 3, with chainType as the start slot and
        // chainType + 1 as the end slot.
        if (orientation == 0) {
            chainCount = container.B0;
            chain = container.E0;
            chainType = 0;
        } else {
            chainCount = container.C0;
            chain = container.D0;
            chainType = 2;
        }

        // Each chain goes through two phases. A walk fills the chain's cached fields and runs once
        // per chain, because q is set afterwards. An equation phase runs whenever the chain passes
        // the list filter.
        for (int i = 0; i < chainCount; i++) {
            w.b_2 chain_ = chain[i];
            // q marks a chain that has already been walked; a is the head member the walk starts
            // from.
            boolean defined = chain_.q;
            w.d_2 firstWidget_ = chain_.a;

            // First phase. The counters i, j and k are only added to here, never reset, so the q
            // guard is what keeps a chain from being counted twice.
            if (!defined) {
                int chainOrientation = chain_.l;
                // anchorIndex is the start slot in S for the chain's own orientation l: 0 for l =
                // 0 and 2 for l = 1.
                int anchorIndex = chainOrientation * 2;

                w.d_2 widget = firstWidget_;
                w.d_2 previousWidget = widget;
                boolean done = false;

                while (!done) {
                    // i counts every member, including those whose j0 is 8, while j below counts
                    // only members that pass the visibility check; isChainSpread later compares
                    // the two.
                    chain_.i++;
                    // Clearing p0 and o0 first means a member that ends up last keeps null links,
                    // which the later loops use as their stop condition.
                    widget.p0[chainOrientation] = null;
                    widget.o0[chainOrientation] = null;
                    int visibility = widget.j0;
                    w.c_2[] anchors = widget.S;

                    // Members whose j0 is 8 skip all bookkeeping below, but they are still linked
                    // through p0 and still counted in i.
                    if (visibility != 8) {
                        widget.k(chainOrientation);
                        anchors[anchorIndex].e();
                        int endIndex = anchorIndex + 1;
                        anchors[endIndex].e();
                        anchors[anchorIndex].e();
                        anchors[endIndex].e();

                        // b ends up as the first member that passes the visibility check and d as
                        // the last one; both stay null if no member passes.
                        if (chain_.b == null) {
                            chain_.b = widget;
                        }
                        chain_.d = widget;
                        int uBehaviour = widget.V[chainOrientation];
                        // Only members with V == 3 in this orientation and u_3 of 0, 2 or 3 count
                        // toward j. The positive part of their n0 sums into k, so a weight of -1
                        // adds nothing. Example: n0 values 2, -1 and 3 give j = 3 and k = 5.
                        if (uBehaviour == 3) {
                            int uData = widget.u_3[chainOrientation];
                            if (uData == 0 || uData == 3 || uData == 2) {
                                chain_.j++;
                                float wVal = widget.n0[chainOrientation];
                                if (wVal > 0.0F) {
                                    chain_.k += wVal;
                                }
                                // Only members with u_3 of 0 or 3 enter the weighted list h. Each
                                // one sets n when its n0 is negative and o otherwise, so p can
                                // later record that both kinds occurred.
                                if (widget.j0 != 8 && uBehaviour == 3 && (uData == 0 || uData == 3)) {
                                    if (wVal < 0.0F) {
                                        chain_.n = true;
                                    } else {
                                        chain_.o = true;
                                    }
                                    if (chain_.h == null) {
                                        chain_.h = new ArrayList<>();
                                    }
                                    chain_.h.add(widget);
                                }

                                // f and g track the first and the latest weighted member, and o0
                                // forms a singly linked list from f through each following
                                // weighted member.
                                if (chain_.f == null) {
                                    chain_.f = widget;
                                }

                                w.d_2 lw = chain_.g;
                                if (lw != null) {
                                    lw.o0[chainOrientation] = widget;
                                }
                                chain_.g = widget;
                            }
                        }
                    }

                    // p0 links every consecutive pair, including members whose j0 is 8; the
                    // equation loops follow these links and skip such members themselves.
                    if (previousWidget != widget) {
                        previousWidget.p0[chainOrientation] = widget;
                    }
                    // A successor belongs to the chain only when the link goes both ways: this
                    // member's end anchor targets it, and its start anchor targets back at this
                    // member. Example: A.end to B with B.start to A continues to B; if B.start
                    // targets the container instead, A is last.
                    w.c_2 nextAnchor = anchors[anchorIndex + 1].f;
                    w.d_2 next;
                    if (nextAnchor != null) {
                        next = nextAnchor.d;
                        w.c_2 backAnchor = next.S[anchorIndex].f;
                        if (backAnchor == null || backAnchor.d != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }

                    // On the last member, next becomes the widget itself. After the loop, widget
                    // therefore holds the chain's final member, whether or not that member passes
                    // the visibility check.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }

                    previousWidget = widget;
                    widget = next;
                }

                // These null checks cover chains in which no member passed the visibility check,
                // leaving b and d unset.
                w.d_2 fd = chain_.b;
                if (fd != null) {
                    fd.S[anchorIndex].e();
                }
                w.d_2 ld = chain_.d;
                if (ld != null) {
                    ld.S[anchorIndex + 1].e();
                }
                // c is the last member in link order; d sits before it when trailing members have
                // j0 equal to 8.
                chain_.c = widget;

                // e supplies the alignment style and the bias later on. It is the last member only
                // for orientation 0 with m set; otherwise it is the chain's head.
                if (chainOrientation == 0 && chain_.m) {
                    chain_.e = widget;
                } else {
                    chain_.e = firstWidget_;
                }
                // p is true only when the weighted list holds both negative and non-negative n0
                // values; this selects how negative weights are treated in the second phase.
                chain_.p = chain_.o && chain_.n;
            }

            // Marking the chain as computed makes later calls skip the walk and reuse b, c, d, e,
            // h, i, j and k.
            chain_.q = true;

            // Second phase. A null list processes every chain; otherwise only chains whose head a
            // is in the list get equations, although every chain was walked above.
            if (list == null || list.contains(firstWidget_)) {
                w.d_2 lastWidget = chain_.c;
                w.d_2 firstVisibleWidget = chain_.b;
                w.d_2 last = chain_.d;
                w.d_2 end = chain_.e;
                float totalWeight = chain_.k;

                // isBasic is true when the container's V entry for this orientation is 2. It adds
                // terms tying each member's start, and the final member's end, to the container.
                boolean isBasic = container.V[orientation] == 2;
                boolean isFirstAlign;
                boolean isCenterAlign;
                boolean isLastAlign;

                // The style comes from e: l0 for orientation 0 and m0 otherwise. Values 0, 1 and 2
                // set one flag each. Any other value leaves only the single-visible-member branch
                // further down, plus the connection and weight terms.
                if (orientation == 0) {
                    int align = end.l0;
                    isFirstAlign = align == 0;
                    isCenterAlign = align == 1;
                    isLastAlign = align == 2;
                } else {
                    int align = end.m0;
                    isFirstAlign = align == 0;
                    isCenterAlign = align == 1;
                    isLastAlign = align == 2;
                }

                w.d_2 next = firstWidget_;
                boolean last2 = false;
                w.c_2[] containerAnchors;

                // Walks every member from the head, including those whose j0 is 8, and adds terms
                // for each start connection.
                while (true) {
                    containerAnchors = container.S;
                    if (last2) {
                        break;
                    }
                    w.c_2 currentAnchor1 = next.S[chainType];
                    // Strength traced: a last-align chain starts at 1 and becomes 8 for members
                    // that are neither the head nor the first visible one. Other chains start at
                    // 4, which becomes 5 for a member with V == 3 and u_3 == 0 once a start target
                    // exists.
                    int strength = isLastAlign ? 1 : 4;
                    int size = currentAnchor1.e();
                    int[] behaviours = next.V;
                    boolean matchParentWidget = behaviours[orientation] == 3 && next.u_3[orientation] == 0;

                    w.c_2 targetAnchor = currentAnchor1.f;
                    // size sums e() of this start anchor and, for any member after the head, e()
                    // of the anchor it targets. For example, 8 and 4 give 12; the head uses only
                    // its own value.
                    if (targetAnchor != null && next != firstWidget_) {
                        size = targetAnchor.e() + size;
                    }

                    if (isLastAlign && next != firstWidget_ && next != firstVisibleWidget) {
                        strength = 8;
                    }

                    w.c_2 target = currentAnchor1.f;
                    if (target != null) {
                        // The first visible member's connection goes to system.f with strength 6
                        // and every other member's with 8; the system.e call below gets the
                        // strength chosen above.
                        if (next == firstVisibleWidget) {
                            system.f(currentAnchor1.i, target.i, size, 6);
                        } else {
                            system.f(currentAnchor1.i, target.i, size, 8);
                        }

                        if (matchParentWidget && !isLastAlign) {
                            strength = 5;
                        }

                        // In a last-align chain, the first visible member overrides that strength
                        // with 5 when its U entry for this orientation is true.
                        int finalStrength = next == firstVisibleWidget && isLastAlign && next.U[orientation] ? 5 : strength;
                        system.e(currentAnchor1.i, currentAnchor1.f.i, size, finalStrength);
                    }

                    w.c_2[] nextAnchors = next.S;
                    // With isBasic, each member passes its start var and the container's start var
                    // to system.f with 0 and 8. A member whose j0 is not 8 and whose V is 3 also
                    // passes its end and start vars with 0 and 5.
                    if (isBasic) {
                        if (next.j0 != 8 && behaviours[orientation] == 3) {
                            system.f(nextAnchors[chainType + 1].i, nextAnchors[chainType].i, 0, 5);
                        }
                        system.f(nextAnchors[chainType].i, containerAnchors[chainType].i, 0, 8);
                    }

                    // Same two-way successor test as in the first phase; a missing back link ends
                    // this loop.
                    w.c_2 nextAnchor = nextAnchors[chainType + 1].f;
                    w.d_2 nextWidget;
                    if (nextAnchor != null) {
                        nextWidget = nextAnchor.d;
                        w.c_2 candidateNext = nextWidget.S[chainType].f;
                        if (candidateNext == null || candidateNext.d != next) {
                            nextWidget = null;
                        }
                    } else {
                        nextWidget = null;
                    }

                    if (nextWidget != null) {
                        next = nextWidget;
                    } else {
                        last2 = true;
                    }
                }

                // Closing terms for the last visible member d, added only when the final member c
                // has an end target. The offsets here are the negated e() of d's end anchor.
                if (last != null) {
                    w.c_2[] lastWidgetAnchors = lastWidget.S;
                    int endIndex = chainType + 1;
                    if (lastWidgetAnchors[endIndex].f != null) {
                        w.c_2 lastAnchor = last.S[endIndex];
                        w.c_2 lastTarget;
                        // If d has V == 3 and u_3 == 0, the chain is not last-align, and d's end
                        // targets the container, system.e gets strength 5. In a last-align chain,
                        // a container target gets strength 4 instead. Either way, system.g then
                        // receives d's end var against c's end target with strength 6.
                        if (last.V[orientation] == 3 && last.u_3[orientation] == 0 && !isLastAlign
                                && (lastTarget = lastAnchor.f).d == container) {
                            system.e(lastAnchor.i, lastTarget.i, -lastAnchor.e(), 5);
                        } else if (isLastAlign) {
                            w.c_2 packedTarget = lastAnchor.f;
                            if (packedTarget.d == container) {
                                system.e(lastAnchor.i, packedTarget.i, -lastAnchor.e(), 4);
                            }
                        }
                        system.g(lastAnchor.i, lastWidget.S[endIndex].f.i, -lastAnchor.e(), 6);
                    }
                }

                // Ties the container's end var to the final member's end var, using that anchor's
                // e() value at strength 8.
                if (isBasic) {
                    int endIndex = chainType + 1;
                    u.h containerEnd = containerAnchors[endIndex].i;
                    w.c_2 lastEndAnchor = lastWidget.S[endIndex];
                    system.f(containerEnd, lastEndAnchor.i, lastEndAnchor.e(), 8);
                }

                // Weight terms run only when two or more members are in h, since a single weighted
                // member has nothing to be compared against.
                ArrayList<w.d_2> widget2 = chain_.h;
                if (widget2 != null) {
                    int size = widget2.size();
                    if (size > 1) {
                        // When only negative weights appear (n set, p clear), the total becomes
                        // the count j, matching the rule below that turns each negative weight
                        // into 1. Example: three members with n0 = -1, and no other members
                        // counted in j, give totalWeight 3 and weight 1 each.
                        if (chain_.n && !chain_.p) {
                            totalWeight = chain_.j;
                        }

                        w.d_2 firstMatchConstraintsWidget = null;
                        float weight2 = 0.0F;

                        for (int i_ = 0; i_ < size; i_++) {
                            w.d_2 weighted = widget2.get(i_);
                            float weight = weighted.n0[orientation];
                            w.c_2[] weightedAnchors = weighted.S;

                            // With mixed signs (p set), a negative-weight member passes its end
                            // and start vars with 0 and 4 to system.e and is left out of the
                            // pairing. Without mixing, it weighs 1.
                            if (weight < 0.0F) {
                                if (chain_.p) {
                                    system.e(weightedAnchors[chainType + 1].i, weightedAnchors[chainType].i, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }

                            // A member with weight 0 passes its end and start vars with 0 and 8 to
                            // system.e and is not paired. Each nonzero member is paired with the
                            // previous nonzero one through a fresh row from system.m.
                            if (weight != 0.0F) {
                                if (firstMatchConstraintsWidget != null) {
                                    w.c_2[] firstMatchAnchors = firstMatchConstraintsWidget.S;
                                    u.h firstMatchTarget = firstMatchAnchors[chainType].i;
                                    int endIndex = chainType + 1;
                                    u.h firstMatchNextTarget = firstMatchAnchors[endIndex].i;
                                    u.h currentTarget = weightedAnchors[chainType].i;
                                    u.h currentNextTarget = weightedAnchors[endIndex].i;

                                    u.b_2 row1 = system.m();
                                    row1.b = 0.0F;

                                    // dual reduces to weight2 / weight because totalWeight
                                    // cancels. For example, a previous weight 3 and a current
                                    // weight 1.5 with total 4.5 give 0.667 / 0.333 = 2. The row
                                    // holds +1 and -1 on the previous member's start and end and
                                    // +dual and -dual on this member's end and start, with b at 0.
                                    // Equal weights or a zero total use 1 in place of dual.
                                    if (totalWeight != 0.0F && weight2 != weight) {
                                        if (weight2 == 0.0F) {
                                            row1.d.j(firstMatchTarget, 1.0F);
                                            row1.d.j(firstMatchNextTarget, -1.0F);
                                        } else if (weight != 0.0F) {
                                            float weight2Percent = weight2 / totalWeight;
                                            float weightPercent = weight / totalWeight;
                                            float dual = weight2Percent / weightPercent;

                                            row1.d.j(firstMatchTarget, 1.0F);
                                            row1.d.j(firstMatchNextTarget, -1.0F);
                                            row1.d.j(currentNextTarget, dual);
                                            row1.d.j(currentTarget, -dual);
                                        } else {
                                            row1.d.j(currentTarget, 1.0F);
                                            row1.d.j(currentNextTarget, -1.0F);
                                        }
                                    } else {
                                        row1.d.j(firstMatchTarget, 1.0F);
                                        row1.d.j(firstMatchNextTarget, -1.0F);
                                        row1.d.j(currentNextTarget, 1.0F);
                                        row1.d.j(currentTarget, -1.0F);
                                    }

                                    system.c(row1);
                                }
                                // This member becomes the reference for the next pair, so rows
                                // link neighbours in list order (A with B, then B with C), never A
                                // with C directly.
                                weight2 = weight;
                                firstMatchConstraintsWidget = weighted;
                            } else {
                                system.e(weightedAnchors[chainType + 1].i, weightedAnchors[chainType].i, 0, 8);
                            }
                        }
                    }
                }

                // Branch for a chain with a single visible member or any last-align chain. One
                // system.b call receives the first visible start, the chain's outer start target,
                // a bias, the outer end target and d's end, at strength 7.
                if (firstVisibleWidget != null && (firstVisibleWidget == last || isLastAlign)) {
                    w.c_2 firstAnchor1 = firstWidget_.S[chainType];
                    int endIndex = chainType + 1;
                    w.c_2 lastAnchor = lastWidget.S[endIndex];
                    w.c_2 startTarget = firstAnchor1.f;
                    u.h startAnchor = startTarget != null ? startTarget.i : null;
                    w.c_2 endTarget = lastAnchor.f;
                    u.h endAnchor = endTarget != null ? endTarget.i : null;
                    w.c_2 firstAnchor = firstVisibleWidget.S[chainType];
                    // Offsets come from the visible ends (the first visible member's start and d's
                    // end), while the targets come from the outer members a and c.
                    if (last != null) {
                        lastAnchor = last.S[endIndex];
                    }

                    if (startAnchor != null && endAnchor != null) {
                        // The bias is g0 for orientation 0 and h0 otherwise, both read from e; the
                        // call is skipped unless both outer targets exist.
                        float bias2 = orientation == 0 ? end.g0 : end.h0;
                        int startOffset = firstAnchor.e();
                        int endOffset = lastAnchor.e();
                        system.b(firstAnchor.i, startAnchor, startOffset, bias2, endAnchor, lastAnchor.i, endOffset, 7);
                    }
                } else if (isFirstAlign && firstVisibleWidget != null) {
                    // First-align branch: one system.b call with bias 0.5 for each visible member,
                    // spanning from its previous neighbour's end to its next neighbour's start.
                    int matchCount = chain_.j;
                    // isChainSpread needs every member, including those whose j0 is 8, to be
                    // counted in j. Example: i = 3 and j = 3 give true and strength 8; one member
                    // outside j gives j = 2 and strength 5.
                    boolean isChainSpread = matchCount > 0 && chain_.i == matchCount;

                    w.d_2 compareElement = firstVisibleWidget;
                    w.d_2 nextVisibleWidget2;
                    // compareElement trails as the previous visible member. Only visible members
                    // are visited, because the inner loop follows p0 past members whose j0 is 8.
                    for (w.d_2 currentElement = compareElement; currentElement != null; currentElement = nextVisibleWidget2) {
                        // skip the following widgets that are gone
                        for (nextVisibleWidget2 = currentElement.p0[orientation];
                                nextVisibleWidget2 != null && nextVisibleWidget2.j0 == 8;
                                nextVisibleWidget2 = nextVisibleWidget2.p0[orientation]) {
                        }

                        // A member is processed when it has a visible successor or is d itself.
                        if (nextVisibleWidget2 != null || currentElement == last) {
                            w.c_2[] currentAnchors = currentElement.S;
                            w.c_2 startAnchor1 = currentAnchors[chainType];
                            u.h startAnchor_2 = startAnchor1.i;
                            w.c_2 startTarget12 = startAnchor1.f;
                            u.h startTarget11;
                            if (startTarget12 != null) {
                                startTarget11 = startTarget12.i;
                            } else {
                                startTarget11 = null;
                            }

                            // The start target is the previous visible member's end var for all
                            // but the first visible member, which uses the head a's start target
                            // instead of its own.
                            if (compareElement != currentElement) {
                                startTarget11 = compareElement.S[chainType + 1].i;
                            } else if (currentElement == firstVisibleWidget) {
                                w.c_2 chainStartTarget = firstWidget_.S[chainType].f;
                                if (chainStartTarget == null) {
                                    startTarget11 = null;
                                } else {
                                    startTarget11 = chainStartTarget.i;
                                }
                            }

                            int so = startAnchor1.e();
                            int endIndex = chainType + 1;
                            int eo = currentAnchors[endIndex].e();

                            w.c_2 nextStart;
                            u.h startTarget2;
                            // The end partner is the next visible member's start var, or, for d,
                            // the final member c's end target; when that target is null the call
                            // is skipped.
                            if (nextVisibleWidget2 != null) {
                                nextStart = nextVisibleWidget2.S[chainType];
                                startTarget2 = nextStart.i;
                            } else {
                                nextStart = lastWidget.S[endIndex].f;
                                if (nextStart == null) {
                                    startTarget2 = null;
                                } else {
                                    startTarget2 = nextStart.i;
                                }
                            }

                            u.h endTarget2 = currentAnchors[endIndex].i;
                            if (nextStart != null) {
                                eo = nextStart.e() + eo;
                            }

                            // By default the offsets add both facing e() values, so 8 from the
                            // previous end and 4 from this start give 12. At the chain's outer
                            // ends, only the member's own e() is used.
                            int startOffset = compareElement.S[endIndex].e() + so;

                            // Any missing var, such as an outer end with no target, skips this
                            // member's call.
                            if (startAnchor_2 != null && startTarget11 != null && startTarget2 != null && endTarget2 != null) {
                                if (currentElement == firstVisibleWidget) {
                                    startOffset = firstVisibleWidget.S[chainType].e();
                                }
                                if (currentElement == last) {
                                    eo = last.S[endIndex].e();
                                }
                                system.b(startAnchor_2, startTarget11, startOffset, 0.5F, startTarget2, endTarget2, eo,
                                        isChainSpread ? 8 : 5);
                            }
                        }

                        // compareElement becomes this member, giving the next iteration its
                        // previous visible neighbour.
                        if (currentElement.j0 != 8) {
                            compareElement = currentElement;
                        }
                    }
                } else if (isCenterAlign && firstVisibleWidget != null) {
                    // Center-align branch. Interior visible members get system.b calls with bias
                    // 0.5 at strength 8 when isChainSpread holds and 4 otherwise. The two outer
                    // visible members are handled after the loop.
                    int matchCount = chain_.j;
                    boolean isChainSpread = matchCount > 0 && chain_.i == matchCount;

                    w.d_2 compareWidget = firstVisibleWidget;
                    w.d_2 compareWidget2 = compareWidget;
                    w.d_2 nextVisible;

                    for (; compareWidget != null; compareWidget = nextVisible) {
                        // skip the following widgets that are gone
                        for (nextVisible = compareWidget.p0[orientation];
                                nextVisible != null && nextVisible.j0 == 8;
                                nextVisible = nextVisible.p0[orientation]) {
                        }

                        // The first visible member and d are skipped inside the loop; they are
                        // tied to the chain's ends afterwards.
                        if (compareWidget != firstVisibleWidget && compareWidget != last && nextVisible != null) {
                            // When the next visible member is d, d's start var becomes the end
                            // partner and this member's own end var becomes the second target.
                            // Clearing nextVisible also ends the loop, because it is the loop's
                            // next value, so d is never visited here.
                            if (nextVisible == last) {
                                nextVisible = null;
                            }

                            w.c_2[] compareAnchors = compareWidget.S;
                            w.c_2 startAnchor1 = compareAnchors[chainType];
                            u.h startAnchor2 = startAnchor1.i;
                            w.c_2[] previousAnchors = compareWidget2.S;
                            int endIndex = chainType + 1;
                            u.h startAnchor22 = previousAnchors[endIndex].i;
                            int so = startAnchor1.e();
                            int eo = compareAnchors[endIndex].e();

                            w.c_2 nextStart;
                            u.h startAnchor3;
                            u.h endAnchor4;
                            if (nextVisible != null) {
                                nextStart = nextVisible.S[chainType];
                                startAnchor3 = nextStart.i;
                                w.c_2 nextStartTarget = nextStart.f;
                                if (nextStartTarget != null) {
                                    endAnchor4 = nextStartTarget.i;
                                } else {
                                    endAnchor4 = null;
                                }
                            } else {
                                nextStart = last.S[chainType];
                                if (nextStart != null) {
                                    startAnchor3 = nextStart.i;
                                } else {
                                    startAnchor3 = null;
                                }
                                endAnchor4 = compareAnchors[endIndex].i;
                            }

                            int endOffset = nextStart != null ? nextStart.e() + eo : eo;
                            // Offsets add the facing e() values from both sides, as in the
                            // first-align branch.
                            int startOffset = compareWidget2.S[endIndex].e() + so;
                            int strength = isChainSpread ? 8 : 4;
                            if (startAnchor2 != null && startAnchor22 != null && startAnchor3 != null && endAnchor4 != null) {
                                system.b(startAnchor2, startAnchor22, startOffset, 0.5F, startAnchor3, endAnchor4, endOffset, strength);
                            }
                        }

                        if (compareWidget.j0 != 8) {
                            compareWidget2 = compareWidget;
                        }
                    }

                    // Outer ends of a center-align chain. The first visible start goes to the
                    // head's start target with strength 5, and d's end goes to c's end target with
                    // a negated offset, also at 5.
                    w.c_2 startAnchor = firstVisibleWidget.S[chainType];
                    w.c_2 firstAnchor = firstWidget_.S[chainType].f;
                    w.c_2[] lastAnchors = last.S;
                    int endIndex = chainType + 1;
                    w.c_2 lastAnchor1 = lastAnchors[endIndex];
                    w.c_2 lastAnchor2 = lastWidget.S[endIndex].f;
                    if (firstAnchor != null) {
                        if (firstVisibleWidget != last) {
                            system.e(startAnchor.i, firstAnchor.i, startAnchor.e(), 5);
                        } else if (lastAnchor2 != null) {
                            system.b(startAnchor.i, firstAnchor.i, startAnchor.e(), 0.5F, lastAnchor1.i, lastAnchor2.i,
                                    lastAnchor1.e(), 5);
                        }
                    }

                    if (lastAnchor2 != null && firstVisibleWidget != last) {
                        system.e(lastAnchor1.i, lastAnchor2.i, -lastAnchor1.e(), 5);
                    }
                }

                // Shared by first-align and center-align chains with two or more visible members.
                // It adds one system.b call with bias 0.5 and strength 5, spanning from the first
                // visible start's target to the chain's end target.
                if ((isFirstAlign || isCenterAlign) && firstVisibleWidget != null && firstVisibleWidget != last) {
                    w.c_2[] firstVisibleAnchors = firstVisibleWidget.S;
                    w.c_2 startAnchor = firstVisibleAnchors[chainType];
                    if (last == null) {
                        last = firstVisibleWidget;
                    }

                    int endIndex = chainType + 1;
                    w.c_2 lastAnchor3 = last.S[endIndex];
                    w.c_2 startTarget = startAnchor.f;
                    u.h beginTarget;
                    if (startTarget != null) {
                        beginTarget = startTarget.i;
                    } else {
                        beginTarget = null;
                    }

                    w.c_2 lastTarget = lastAnchor3.f;
                    u.h lastAnchor = lastTarget != null ? lastTarget.i : null;
                    u.h endTarget = null;
                    // When trailing members whose j0 is 8 follow d, the end target comes from the
                    // final member c instead of from d.
                    if (lastWidget != last) {
                        w.c_2 chainEndTarget = lastWidget.S[endIndex].f;
                        if (chainEndTarget != null) {
                            endTarget = chainEndTarget.i;
                        }
                    } else {
                        endTarget = lastAnchor;
                    }

                    if (firstVisibleWidget == last) {
                        lastAnchor3 = firstVisibleAnchors[endIndex];
                    }

                    // Requires targets on both sides; with either side unconnected, this call is
                    // not added.
                    if (beginTarget != null && endTarget != null) {
                        int startOffset = startAnchor.e();
                        int endOffset = last.S[endIndex].e();
                        system.b(startAnchor.i, beginTarget, startOffset, 0.5F, endTarget, lastAnchor3.i, endOffset, 5);
                    }
                }
            }
        }
    }

    /**
     * Calls b() on the w8.b_2 held in descriptor.n, sets its y flag, and returns the same
     * descriptor so the call can sit inside an expression.
     */
    public static final w8.f_2 e(w8.f_2 descriptor) {
        w8.b_2 builder = descriptor.n;
        builder.b();
        builder.y = true;
        return descriptor;
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked; each pass requests only
     * the remainder. A read of -1 before expectedSize is reached throws IllegalStateException. An
     * expectedSize of 0 returns an empty array without reading, and a negative value fails at the
     * array allocation.
     */
    public static byte[] n(InputStream in, int expectedSize) throws IOException {
        byte[] buffer = new byte[expectedSize];
        int read;
        for (int offset = 0; offset < expectedSize; offset += read) {
            read = in.read(buffer, offset, expectedSize - offset);
            if (read < 0) {
                throw new IllegalStateException(p_2.a("Not enough bytes to read: ", expectedSize));
            }
        }
        return buffer;
    }

    /**
     * Inflates zlib data made of exactly expectedSize compressed bytes into a new array of length
     * hint. The array is returned at full length, and any bytes past what was inflated stay zero.
     */
    public static byte[] o(FileInputStream compressedInput, int expectedSize, int hint) throws IOException {
        Inflater inflater = new Inflater();

        byte[] dataOut;
        byte[] dataIn;
        int totalBytesRead;
        int totalBytesInflated;
        try {
            dataOut = new byte[hint];
            dataIn = new byte[2048];
            totalBytesRead = 0;
            totalBytesInflated = 0;
            do {
                // Feeding stops once the inflater reports finished or needs a dictionary, or once
                // expectedSize bytes have been handed over.
                if (inflater.finished() || inflater.needsDictionary() || totalBytesRead >= expectedSize) {
                    break;
                }

                // Reads up to 2048 bytes per pass; each chunk is passed to the inflater and
                // counted in full in totalBytesRead.
                int bytesRead = compressedInput.read(dataIn);
                if (bytesRead >= 0) {
                    inflater.setInput(dataIn, 0, bytesRead);

                    try {
                        // Output is written after what is already inflated and capped at the space
                        // left in dataOut, so inflate never writes past hint bytes. A
                        // DataFormatException becomes an IllegalStateException carrying the same
                        // message.
                        totalBytesInflated += inflater.inflate(dataOut, totalBytesInflated, hint - totalBytesInflated);
                        totalBytesRead += bytesRead;
                    } catch (DataFormatException e) {
                        throw new IllegalStateException(e.getMessage());
                    }
                } else {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + expectedSize + " bytes");
                }
            } while (!inflater.finished());

            // Success needs both conditions: exactly expectedSize input bytes counted, and the
            // inflater finished. Example: expectedSize 5000 is reached after chunks of 2048, 2048
            // and 904.
            if (totalBytesRead == expectedSize) {
                if (!inflater.finished()) {
                    throw new IllegalStateException("Inflater did not finish");
                }
            } else {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + expectedSize + " actual=" + totalBytesRead);
            }
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }

        return dataOut;
    }

    /**
     * Runs only when fl.a.d() yields true and the global setting development_settings_enabled is
     * nonzero. A failed settings read is passed to b30.h with a message and ends the call.
     */
    public static void u(Context context) {
        Object lock = a30.b;
        if ((Boolean) fl.a.d()) {
            int debugSetting;
            try {
                debugSetting = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                b30.h("Fail to determine debug setting.", e);
                return;
            }
            // a30.c is read while holding the a30.b lock, and the work below happens only while
            // that flag is false.
            if (debugSetting != 0) {
                boolean isEnabled;
                synchronized (a30.b) {
                    isEnabled = a30.c;
                }
                if (!isEnabled) {
                    // Builds a us1 from a new t0_2 around the context, then passes it to zh0.s
                    // with a label string after a b30.f call.
                    us1 t = new t0_2(context).b();
                    b30.f("Updating ad debug logging enablement.");
                    zh0.s(t, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Interface callback that returns the result of ta.o.a().r() and reads no instance state.
     */
    @Override
    public Object a_6() {
        List configs = ConfigHolder.a;
        return ta.o.a().r();
    }

    /**
     * Appends one value. With a transform, the result is cast to CharSequence, so a
     * non-CharSequence result throws ClassCastException. A Character goes in as a single char, and
     * other non-null objects go in through String.valueOf. A null value without a transform
     * reaches append as a null CharSequence, which StringBuilder writes as "null".
     */
    public static final void c(StringBuilder builder, Object value, l_2 transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            value = transform.a(value);
            sequence = (CharSequence) value;
        } else if (value != null && !(value instanceof CharSequence)) {
            if (value instanceof Character) {
                ((Appendable) builder).append(((Character) value).charValue());
                return;
            }
            sequence = String.valueOf(value);
        } else {
            sequence = (CharSequence) value;
        }
        ((Appendable) builder).append(sequence);
    }

    /**
     * Writes the class's simple name, an opening brace and the identity hash in hex, or just
     * "null" for a null object; no closing brace is written here. Example: an object of class Foo
     * with identity hash 255 yields Foo{ff.
     */
    public static void f(androidx.lifecycle.k_2 obj, StringBuilder sb) {
        String str = "null";
        if (obj != null) {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // dot instead; for example, a.b.Outer$1 becomes Outer$1.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf((int) '.');
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            str = Integer.toHexString(System.identityHashCode(obj));
        }
        sb.append(str);
    }

    /**
     * Closes closeable, if it is non-null, after a block that ended with cause. With no cause, a
     * close failure propagates. With a cause, both go to b5.a_2.c and the close exception is not
     * thrown from here. Anything that escapes is rethrown unchanged through sneakyThrow, so
     * checked exceptions pass without a throws clause.
     */
    public static final void g(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        b5.a_2.c(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compresses with zlib at level 1, the fastest level, and returns the compressed bytes.
     */
    public static byte[] h(byte[] bArr) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Closing the DeflaterOutputStream finishes the compressed data into the byte stream, so
        // toByteArray must come after the try block.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(bArr);
        } finally {
            // DeflaterOutputStream does not end a Deflater it was given, so end() here releases
            // that deflater's native memory.
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Passes exception, with the name "exception", to c9.d_2.e, then wraps it in a new u8.c_2.
     */
    public static final u8.c_2 i(Throwable exception) {
        c9.d_2.e(exception, "exception");
        return new u8.c_2(exception);
    }

    /**
     * True only for URIs whose scheme is "content" and whose authority is "media"; a null uri
     * gives false.
     */
    public static boolean j(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Accepts both Java whitespace and Unicode space characters. The no-break space U+00A0 passes
     * only the second test, and a tab passes only the first.
     */
    public static final boolean k(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Interleaves two strings character by character, starting with str. str must be the same
     * length as str2 or one longer, otherwise IllegalArgumentException is thrown. Example: "ace"
     * and "bd" give "abcde", and "ab" and "cd" give "acbd".
     */
    public static String l(String str, String str2) {
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Fills editorInfo.hintText from the nearest ancestor that is a d2_2, using its a(). Nothing
     * changes if inputConnection is null, a hint is already set, or no such ancestor is found
     * before the parent chain stops being View instances.
     */
    public static void m(View view, EditorInfo editorInfo, InputConnection inputConnection) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (parent instanceof View) {
                if (parent instanceof d2_2) {
                    editorInfo.hintText = ((d2_2) parent).a();
                    return;
                }
                parent = parent.getParent();
            }
        }
    }

    /**
     * Reads i bytes and assembles them little-endian as unsigned values; for example, bytes 0x34
     * then 0x12 with i = 2 give 0x1234 = 4660. For i above 8, the long shift distance wraps modulo
     * 64, and i = 8 can produce a negative long.
     */
    public static long p(InputStream inputStream, int i) throws IOException {
        byte[] readFully = n(inputStream, i);
        long j = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // The & 255 stops sign extension, so a byte 0xFF adds 255 rather than -1.
            j += ((long) (readFully[i2] & 255)) << (i2 * 8);
        }
        return j;
    }

    /**
     * Reads an unsigned 16-bit little-endian value in the range 0 to 65535.
     */
    public static int q(InputStream inputStream) throws IOException {
        return (int) p(inputStream, 2);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError. Any other throwable, and null,
     * returns normally.
     */
    public static void r(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        } else if (th instanceof ThreadDeath) {
            throw (ThreadDeath) th;
        } else if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }

    /**
     * Writes the low i bytes of j in little-endian order; for example, j = 4660 with i = 2 writes
     * 0x34 then 0x12. Higher bytes are dropped, and reading the result with p for the same i
     * returns those low bytes.
     */
    public static void s(ByteArrayOutputStream byteArrayOutputStream, long j, int i) throws IOException {
        byte[] bArr = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bArr[i2] = (byte) ((int) ((j >> (i2 * 8)) & 255));
        }
        byteArrayOutputStream.write(bArr);
    }

    /**
     * Writes the low 16 bits of i as two little-endian bytes, the form q reads back.
     */
    public static void t(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        s(byteArrayOutputStream, (long) i, 2);
    }

    /**
     * Null-safe equality: true for the same reference or when both are null, otherwise
     * obj.equals(obj2). A null obj with a non-null obj2 gives false.
     */
    public static boolean v(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * True for byte values -64 to 127; false for -128 to -65, which are unsigned 0x80 to 0xBF.
     */
    public static boolean w(byte b) {
        return b > -65;
    }

    /**
     * Interface callback that does nothing.
     */
    @Override
    public void b() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The method never
        // returns; its RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
