/*
 * A builder-made style for TemplateView that carries only a main background colour.
 */
package today.khmerpress.app.utils;

import android.graphics.drawable.ColorDrawable;

/**
 * Colours for TemplateView; only the main background is used.
 */
public class NativeTemplateStyle {

    /**
     * Stays null when withMainBackgroundColor is never called; TemplateView then keeps its own
     * background.
     */
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        /**
         * build() returns this same object every time, so calling withMainBackgroundColor after
         * build also changes styles already built.
         */
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
