// Stand-in for the restring library's StringsLoader (dev.b3nedikt.restring), written from this
// app's calls: the app's component.StringsLoader implements it and Restring reads it once at init.
package dev.b3nedikt.restring;

import java.util.List;
import java.util.Map;

/**
 * Supplies the strings that replace the app's string resources: for each locale it lists, a map
 * from a string resource's entry name (e.g. "app_name") to its text.
 */
public interface StringsLoader {

    List<String> getLocales();

    Map<String, CharSequence> getStrings(String locale);
}
