/*
 * Gathers the shared string keys and launch-mode codes used to build and label launch and page
 * timing data; describeLaunchMode turns a mode code into its display label.
 */
package com.didi.tools.performance;

public class LaunchKeys {

    // Launch Info
    public static final String launchModeKey = "launchMode";
    /**
     * Launch-mode codes stored under launchModeKey; describeLaunchMode gives each one its label.
     */
    public static final int launchStartMode = 1;
    public static final int pullStartMode = 2;
    public static final int selfStartMode = 3;

    public static final String launchModeNameKey = "launchModeName";

    /**
     * Maps each of the three mode codes to its fixed label; any other code, such as 0 or 4, falls
     * through the switch and gets an empty string.
     */
    public static final String describeLaunchMode(int mode) {
        switch (mode) {
            case launchStartMode:
                return "launch启动";
            case pullStartMode:
                return "拉端启动";
            case selfStartMode:
                return "自启动";
        }

        return "";
    }

    public static final String mainPageNameKey = "main_page_name";

    public static final String platformName = "android";

    // statistics
    public static final String nameKey = "name";
    public static final String totalCostKey = "total_cost";

    public static final String excludeTimesKey = "excludeTimes";

    public static final String pageTotalCostKey = "page_total_cost";
    public static final String apiTotalCostKey = "api_total_cost";

    /**
     * Keys for per-stage timing totals and for the extra, API, custom and page sections of a
     * report.
     */
    public static final String stagesKey = "stages";
    public static final String stagesTotalDurationKey = "stages_total_duration";
    public static final String extrasKey = "extras";
    public static final String apisKey = "apis";

    public static final String customsKey = "customs";
    public static final String pagesKey = "pages";

    // importance
    public static final String importanceKey = "importance";

    public static final String basicsKey = "basics";

    // process
    public static final String process1Key = "process1";
    public static final String process2Key = "process2";

    // type
    public static final String typeKey = "type";

    // speed
    public static final String firstLoadCostKey = "first_load_cost";
    public static final String entireLoadCostKey = "entire_load_cost";

    // Tech Dagger
    public static final String techDaggerPageKey = "tech_dagger_page";
    public static final String techDaggerLaunchKey = "tech_dagger_launch";

}
