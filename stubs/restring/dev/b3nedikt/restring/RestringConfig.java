// Stand-in for the restring library's RestringConfig (dev.b3nedikt.restring), written from this
// app's calls: new RestringConfig.Builder().stringsLoader(loader).build().
package dev.b3nedikt.restring;

/**
 * Settings for Restring.init: the loader whose strings replace the string resources.
 */
public class RestringConfig {

    private final StringsLoader stringsLoader;

    private RestringConfig(StringsLoader stringsLoader) {
        this.stringsLoader = stringsLoader;
    }

    StringsLoader getStringsLoader() {
        return stringsLoader;
    }

    public static class Builder {

        private StringsLoader stringsLoader;

        public Builder stringsLoader(StringsLoader stringsLoader) {
            this.stringsLoader = stringsLoader;
            return this;
        }

        public RestringConfig build() {
            return new RestringConfig(stringsLoader);
        }
    }
}
