/*
 * Gives a view a Context themed from its attributes. If they name a materialThemeOverlay that the
 * context does not already wear as a ThemeWrapper, a new ThemeWrapper with that theme is built.
 * The caller's extra overlay attributes are applied to it, then the view's theme attribute last;
 * otherwise the original context is returned. wrap is the case with no extra overlays.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dordevex.neurov.R;

import i.ThemeWrapper;

/** 主题覆盖包装 */
public abstract class ThemeOverlayWrapper {

    /** 主题属性 */
    public static final int[] themeAttrs =
            new int[] {
                android.R.attr.theme, // 通用主题
                R.attr.theme // 自定义主题
            };

    /** 覆盖属性 */
    public static final int[] overlayAttrs =
            new int[] {
                R.attr.materialThemeOverlay // material 覆盖
            };

    /** 使用覆盖主题 */
    public static Context wrap(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    /** 包装覆盖上下文 */
    public static Context wrapWithOverlays(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int[] overlayAttrs) {
        var themeIds = new int[] {0};
        // 重写主题
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs, ThemeOverlayWrapper.overlayAttrs, defStyleAttr, defStyleRes);
        // An unset attribute gives 0, which means no wrapping at all.
        themeIds[0] = a.getResourceId(0, 0);
        a.recycle();
        // 检查是上下文主题是否应用达到
        var themeApplied =
                context instanceof ThemeWrapper wrapper && wrapper.themeResId == themeIds[0];
        // 如果主题 id 为 0 或应用了相同的主题返回原始上下文
        if (themeIds[0] == 0 || themeApplied) return context;
        // 包装上下文
        var wrapped = new ThemeWrapper(context);
        wrapped.themeResId = themeIds[0];
        // 解析覆盖
        final int overlaysLen = overlayAttrs.length;
        // One id per parameter attribute, in the same order; with no extra attributes the array is
        // empty and both loops do nothing.
        int[] themeOverlayIds = new int[overlaysLen];
        if (overlayAttrs.length > 0) {
            TypedArray overlayArray =
                    context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
            for (int i = 0; i < overlayAttrs.length; i++) {
                themeOverlayIds[i] = overlayArray.getResourceId(i, 0);
            }
            overlayArray.recycle();
        }
        // 应用覆盖
        for (int i = 0; i < overlaysLen; i++) {
            int themeOverlayId = themeOverlayIds[i];
            if (themeOverlayId != 0) {
                // force true lets each overlay override values set by the styles applied before
                // it.
                wrapped.getTheme().applyStyle(themeOverlayId, true);
            }
        }
        // 应用 theme 属性，优先 android:theme
        TypedArray themeArray = context.obtainStyledAttributes(attrs, ThemeOverlayWrapper.themeAttrs);
        var themeId = themeArray.getResourceId(0, 0);
        var appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // With android:theme unset and the app theme set, the app theme is applied; with both
        // unset the overlays stay the last styles applied.
        if (themeId == 0) themeId = appThemeId;
        if (themeId != 0) wrapped.getTheme().applyStyle(themeId, true);
        return wrapped;
    }
}
