// Stand-in for Calligraphy's CalligraphyConfig: the default font path and the attribute that overrides it.
package io.github.inflationx.calligraphy3;

public class CalligraphyConfig {
    private final String fontPath;
    private final int attrId;

    private CalligraphyConfig(String fontPath, int attrId) {
        this.fontPath = fontPath;
        this.attrId = attrId;
    }

    /** The default font's asset path. */
    public String getFontPath() {
        return fontPath;
    }

    /** The attribute holding a view's own font path (0: none). */
    public int getAttrId() {
        return attrId;
    }

    public static class Builder {
        private String fontPath;
        private int attrId;

        public Builder setDefaultFontPath(String fontPath) {
            this.fontPath = fontPath;
            return this;
        }

        public Builder setFontAttrId(int attrId) {
            this.attrId = attrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(fontPath, attrId);
        }
    }
}
