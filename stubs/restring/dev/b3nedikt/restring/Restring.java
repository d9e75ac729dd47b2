// Stand-in for the restring library's Restring (dev.b3nedikt.restring), written from this app's
// calls: Restring.init(Context, RestringConfig) and Restring.wrapContext(Context).
package dev.b3nedikt.restring;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replaces string resources at run time. init loads every locale's strings from the config's
 * StringsLoader once; wrapContext gives a context whose resources answer getText/getString with
 * the loaded string for the current locale and the resource's entry name, and with the original
 * resource text where the loader has none.
 */
public final class Restring {

    /** Strings by loader locale, then by resource entry name. Empty until init. */
    private static Map<String, Map<String, CharSequence>> strings = new HashMap<>();

    /**
     * One wrapped Resources per base Resources, so that repeated getResources calls don't build a
     * new Resources each time. The wrapped Resources holds no reference to its base.
     */
    private static final Map<Resources, RestringResources> wrappedResources = new WeakHashMap<>();

    private Restring() {
    }

    public static void init(Context context, RestringConfig config) {
        StringsLoader loader = config.getStringsLoader();
        Map<String, Map<String, CharSequence>> loaded = new HashMap<>();
        for (String locale : loader.getLocales()) {
            loaded.put(locale, loader.getStrings(locale));
        }
        strings = loaded;
    }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return wrapResources(super.getResources());
            }
        };
    }

    private static synchronized Resources wrapResources(Resources base) {
        RestringResources wrapped = wrappedResources.get(base);
        // A changed configuration (e.g. a new locale set on the base) needs a new wrapper, since
        // the wrapper was built with the base's configuration of that time.
        if (wrapped == null || !wrapped.baseConfiguration.equals(base.getConfiguration())) {
            wrapped = new RestringResources(base);
            wrappedResources.put(base, wrapped);
        }
        return wrapped;
    }

    /**
     * The loaded string for the locale and entry name, or null. A loader locale matches the
     * locale's "en_US" or "en-US" form, or its language "en", ignoring case.
     */
    static CharSequence getString(Locale locale, String entryName) {
        for (Map.Entry<String, Map<String, CharSequence>> entry : strings.entrySet()) {
            String key = entry.getKey();
            if (key.equalsIgnoreCase(locale.toString()) || key.equalsIgnoreCase(locale.toLanguageTag())
                    || key.equalsIgnoreCase(locale.getLanguage())) {
                CharSequence text = entry.getValue().get(entryName);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Resources over the base's assets, metrics and configuration whose string texts come from
     * the loaded strings where there is one.
     */
    private static class RestringResources extends Resources {

        /** A copy of the base's configuration this was built with. */
        final Configuration baseConfiguration;

        RestringResources(Resources base) {
            // the base's class loader and implementation, so that drawables named by class load as
            // the framework's own classes
            super(base.getClassLoader());
            setImpl(base.getImpl());
            baseConfiguration = new Configuration(base.getConfiguration());
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            @SuppressWarnings("deprecation")
            Locale locale = getConfiguration().locale;
            CharSequence text = Restring.getString(locale, getResourceEntryName(id));
            return text != null ? text : super.getText(id);
        }

        @Override
        public String getString(int id) throws NotFoundException {
            return getText(id).toString();
        }
    }
}
