/*
 * Screen metrics value built from a mutable builder. The constructor copies the builder's four
 * fields, so later changes to the builder do not reach an existing instance. equals, hashCode and
 * toString all use these same four fields.
 */
package app.metrics;

public final class ActivityMetrics {
    public final int screenWidth;
    public final int screenHeight;
    public final int screenDensityDpi;
    public final float screenDensityFactor;

    public ActivityMetrics(ActivityMetricsBuilder builder) {
        screenWidth = builder.screenWidth;
        screenHeight = builder.screenHeight;
        screenDensityFactor = builder.screenDensityFactor;
        screenDensityDpi = builder.screenDensityDpi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ActivityMetrics.class != o.getClass()) return false;

        ActivityMetrics that = (ActivityMetrics) o;

        if (screenWidth != that.screenWidth) return false;
        if (screenHeight != that.screenHeight) return false;
        if (screenDensityDpi != that.screenDensityDpi) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(that.screenDensityFactor, screenDensityFactor) == 0;

    }

    @Override
    public int hashCode() {
        int result = screenWidth;
        result = 31 * result + screenHeight;
        result = 31 * result + screenDensityDpi;
        // Both 0.0f and -0.0f hash to 0, because -0.0f == +0.0f. Example: 1080, 1920, 420 and 0.0f
        // give ((1080·31+1920)·31+420)·31 = 34032420.
        result = 31 * result + (screenDensityFactor != +0.0f ? Float.floatToIntBits(screenDensityFactor) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivityMetrics{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", screenDensityDpi=" + screenDensityDpi +
                ", screenDensityFactor=" + screenDensityFactor +
                '}';
    }

    /**
     * The builder's fields start at 0 and are set directly before the builder is passed to the
     * ActivityMetrics constructor.
     */
    public static final class ActivityMetricsBuilder {
        public int screenWidth;
        public int screenHeight;
        public int screenDensityDpi;
        public float screenDensityFactor;

        public ActivityMetricsBuilder() {
        }
    }
}
